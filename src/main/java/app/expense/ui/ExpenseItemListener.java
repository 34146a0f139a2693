/*
 * Receives long clicks on MasterExpenseAdapter rows for a ReportListFragment; the handler body is
 * empty, so a long click has no effect.
 */
package app.expense.ui;

import app.expense.adapter.MasterExpenseAdapter;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

class ExpenseItemListener implements MasterExpenseAdapter.OnItemLongClickListener {
    final ReportListFragment fragment;
    ExpenseItemListener(ReportListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemLongClick(final MasterExpenseModel listModel, final int position) {
    }
}
