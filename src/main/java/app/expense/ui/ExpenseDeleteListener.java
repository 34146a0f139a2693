/*
 * Positive-button handler of HomeFragment's delete confirmation dialog: it cancels the dialog and
 * asks the fragment to delete the stored expense, passing the group and child positions that are
 * later used to update the list.
 */
package app.expense.ui;

import android.content.DialogInterface;

import ins.gabsinfos.expense.product.Model.Expense;

class ExpenseDeleteListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;
    final Expense expense;
    final int groupPosition, childPosition;

    ExpenseDeleteListener(HomeFragment fragment, Expense expense, int groupPosition, int childPosition) {
        this.fragment = fragment;
        this.expense = expense;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        fragment.deleteExpense(expense, groupPosition, childPosition);
    }
}
