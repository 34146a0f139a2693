package app.expense.adapter;

import android.view.View;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

// SKELETON: filled in by the dashboard issue.
class ProofClickListener implements View.OnClickListener {
    final MasterExpenseAdapter.MasterViewHolder holder;
    final MasterExpenseModel item;

    ProofClickListener(MasterExpenseAdapter.MasterViewHolder holder, MasterExpenseModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
    }
}
