/*
 * Forwards a tap on a category chart row to a callback, passing the category name and amount
 * captured for that row and the item type read from the holder's owner at click time.
 */
package app.expense.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{
    final CategoryChartAdapter.CategoryChartHolder holder;
    final CategoryChartAdapter.CategoryClickCallback callback;
    final String category;
    final long amount;

    ItemClickListener(CategoryChartAdapter.CategoryChartHolder holder, CategoryChartAdapter.CategoryClickCallback callback, String category, long amount) {
        this.holder = holder;
        this.callback = callback;
        this.category = category;
        this.amount = amount;
    }

    @Override
    public void onClick(View view) {
        // itemType is read when the click happens, not when the listener is built.
        callback.onCategoryClick(category, amount, holder.owner.itemType);
    }
}
