package app.expense.adapter;

import androidx.fragment.app.Fragment;

import app.expense.ui.HomeFragment;

import ins.gabsinfos.expense.product.Model.Expense;

/**
 * A tap on one entry of a day: on the dashboard list it asks to delete that entry; elsewhere (the
 * read-only report list) nothing happens.
 */
class DetailItemClickListener {
    final MasterExpenseAdapter.MasterViewHolder holder;
    final int groupIndex;

    DetailItemClickListener(MasterExpenseAdapter.MasterViewHolder holder, int groupIndex) {
        this.holder = holder;
        this.groupIndex = groupIndex;
    }

    void onItemClick(Fragment fragment, Expense expense, int childPosition) {
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).showDeleteConfirmation(expense, groupIndex, childPosition);
        }
    }
}
