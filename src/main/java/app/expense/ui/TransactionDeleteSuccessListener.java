/*
 * Applies a confirmed database delete of one expense to the in-memory state: closes the loading
 * dialog, starts removing any proof file, lowers the activity's and the day group's totals,
 * removes the entry and refreshes the adapter. groupPosition and childPosition must still index
 * the same entry in DashboardActivity.masterExpenseList, because removal is by position.
 */
package app.expense.ui;

import android.widget.Toast;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.Objects;

class TransactionDeleteSuccessListener implements OnSuccessListener<Void> {
    final HomeFragment fragment;
    final Expense expense;
    final int groupPosition,childPosition;

    TransactionDeleteSuccessListener(HomeFragment fragment, Expense expense, int groupPosition, int childPosition) {
        this.fragment = fragment;
        this.expense = expense;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissDialog();

        // The storage delete is skipped when the proof Uri is null or blank.
        if (expense.getProofUri() != null && expense.getProofUri().trim().length() > 0) {
            String year = ((DashboardActivity) fragment.getActivity()).yearTextView.getText().toString().trim();

            // The storage path is firebaseAuth.getCurrentUser().getUid() + "/PROOFS/" + the year shown in
            // yearTextView + "/" + the expense date, with the proof name as the child. This step
            // does not block the rest of this method.
            FirebaseStorage.getInstance().getReference(fragment.firebaseAuth.getCurrentUser().getUid() + "/PROOFS/" + year + "/" + expense.getDate())
                    .child(expense.getProofName())
                    .delete()
                    .addOnSuccessListener(new ProofDeleteSuccessListener(this))
                    .addOnFailureListener(new ProofDeleteFailureListener(this));
        }

        MasterExpenseModel masterExpenseModel = ((DashboardActivity) Objects.requireNonNull(fragment.getActivity())).masterExpenseList.get(groupPosition);
        // Only the total matching the type changes: deleting a 200 income from a day with
        // totalIncome 500 leaves 300 there and lowers the activity's totalIncome by 200. Any other
        // type changes no total.
        if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
            ((DashboardActivity) fragment.getActivity()).totalIncome = ((DashboardActivity) fragment.getActivity()).totalIncome - expense.getAmount();
            masterExpenseModel.setTotalIncome(masterExpenseModel.getTotalIncome() - expense.getAmount());
        } else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
            ((DashboardActivity) fragment.getActivity()).totalExpense = ((DashboardActivity) fragment.getActivity()).totalExpense - expense.getAmount();
            masterExpenseModel.setTotalExpense(masterExpenseModel.getTotalExpense() - expense.getAmount());
        }

        ((DashboardActivity) fragment.getActivity()).updateTotals();

        // When the day still has entries, only its row is redrawn; otherwise the whole day group
        // is dropped and its row removed from the adapter.
        masterExpenseModel.getDetailList().remove(childPosition);
        if (masterExpenseModel.getDetailList().size() > 0) {
            fragment.adapter.notifyItemChanged(groupPosition);
        } else {
            // An exception from removing the group is only printed, and notifyItemRemoved still
            // runs.
            try {
                ((DashboardActivity) fragment.getActivity()).masterExpenseList.remove(groupPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.adapter.notifyItemRemoved(groupPosition);
        }
        Toast.makeText(fragment.getActivity(), "Transaction removed successfully", Toast.LENGTH_SHORT).show();
    }
}
