package app.expense.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;

/**
 * The proof icon of a day: its entries that have a proof, one page each, in a cancelable dialog.
 */
class ProofClickListener implements View.OnClickListener {
    final MasterExpenseAdapter.MasterViewHolder holder;
    final MasterExpenseModel item;

    ProofClickListener(MasterExpenseAdapter.MasterViewHolder holder, MasterExpenseModel item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Expense> proofs = new ArrayList<>();
        for (Expense expense : item.getDetailList()) {
            if (expense.getProofUri() != null && expense.getProofUri().trim().length() > 0) {
                proofs.add(expense);
            }
        }
        // The holder gives no way back to its adapter, so the row's own context is the activity.
        Activity activity = (Activity) v.getContext();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_display_proof_image, null);
        ViewPager masterViewPager = dialogView.findViewById(R.id.masterViewPager);
        masterViewPager.setAdapter(new ExpenseImagePagerAdapter(activity, proofs));
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(dialogView).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }
}
