package app.expense.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
    final CategoryChartAdapter.CategoryChartHolder holder;
    final CategoryChartAdapter.CategoryClickCallback target;
    final String name;
    final long itemId;

    ItemClickListener(CategoryChartAdapter.CategoryChartHolder holder, CategoryChartAdapter.CategoryClickCallback target, String name, long itemId) {
        this.holder = holder;
        this.target = target;
        this.name = name;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        // itemType is read from holder.owner at click time, not captured when the listener was
        // created.
        target.onCategoryClick(name, itemId, holder.owner.itemType);
    }
}
