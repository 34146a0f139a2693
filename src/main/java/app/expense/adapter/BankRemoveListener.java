/*
 * Handles a tap on a bank row's delete icon by removing the list entry at the index stored in the
 * icon's tag, then refreshing the adapter.
 */
package app.expense.adapter;

import android.view.View;

class BankRemoveListener implements View.OnClickListener{
    final BankAdapter adapter;

    BankRemoveListener(BankAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        // Remove this from list
        adapter.banks.remove(pos);
        adapter.notifyDataSetChanged();
    }
}
