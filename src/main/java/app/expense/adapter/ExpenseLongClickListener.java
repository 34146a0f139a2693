package app.expense.adapter;

import android.view.View;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

/**
 * Long press on a day's header: hands the day and its index to the adapter's listener.
 */
class ExpenseLongClickListener implements View.OnLongClickListener {
    final MasterExpenseAdapter.MasterViewHolder holder;
    final MasterExpenseAdapter.OnItemLongClickListener listener;
    final MasterExpenseModel item;
    final int index;

    ExpenseLongClickListener(MasterExpenseAdapter.MasterViewHolder holder, MasterExpenseAdapter.OnItemLongClickListener listener, MasterExpenseModel item, int index) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemLongClick(item, index);
        return true;
    }
}
