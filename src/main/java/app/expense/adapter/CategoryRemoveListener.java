/*
 * Removes a category when its delete icon is tapped, using the row index stored in the icon's tag,
 * then refreshes the adapter.
 */
package app.expense.adapter;

import android.view.View;

class CategoryRemoveListener implements View.OnClickListener{
    final CategoryAdapter adapter;

    CategoryRemoveListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        // Remove this from list
        adapter.categories.remove(pos);
        adapter.notifyDataSetChanged();
    }
}
