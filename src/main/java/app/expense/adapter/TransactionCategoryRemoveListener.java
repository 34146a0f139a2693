/*
 * Removes a transaction category when its delete icon is tapped, using the row index stored in the
 * icon's tag, then refreshes the adapter so the placeholder appears if the list is now empty.
 */
package app.expense.adapter;

import android.view.View;

class TransactionCategoryRemoveListener implements View.OnClickListener{
    final TransactionCategoryAdapter adapter;

    TransactionCategoryRemoveListener(TransactionCategoryAdapter adapter) {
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
