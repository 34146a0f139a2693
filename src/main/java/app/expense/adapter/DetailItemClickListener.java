package app.expense.adapter;

// SKELETON: filled in by the dashboard issue.
class DetailItemClickListener {
    final MasterExpenseAdapter.MasterViewHolder holder;
    final int groupIndex;

    DetailItemClickListener(MasterExpenseAdapter.MasterViewHolder holder, int groupIndex) {
        this.holder = holder;
        this.groupIndex = groupIndex;
    }
}
