package app.expense.ui;

import android.widget.Toast;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.Calendar;
import java.util.Objects;

/**
 * Runs after the transaction node is deleted. It removes the proof image, adjusts the totals and
 * updates the list in memory and on screen.
 */
class TransactionDeleteSuccessListener implements d.d.b.b.j.g_2<Void> {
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
    public void a(Void aVoid) {
        // Closes the loading dialog that deleteExpense opened.
        AppUtils.dismissDialog();

        // A null or blank proof URI means no stored image, so the storage step is skipped.
        if (expense.getProofUri() != null && expense.getProofUri().trim().length() > 0) {
            Calendar cal = Calendar.getInstance();
            String year = ((DashboardActivity) fragment.o()).yearTextView.getText().toString().trim();

            // The storage path is firebaseAuth.a().w() + "/PROOFS/" + the year shown in
            // yearTextView + "/" + the expense date, with the proof name as the child. This step
            // does not block the rest of this method.
            com.google.firebase.storage.FirebaseStorage.c().a(fragment.firebaseAuth.a().w() + "/PROOFS/" + year + "/" + expense.getDate())
                    .a(expense.getProofName())
                    .a()
                    .a(new ProofDeleteSuccessListener(TransactionDeleteSuccessListener.this))
                    .a(new ProofDeleteFailureListener(TransactionDeleteSuccessListener.this));
        }

        // The group model is read before the child is removed, so its totals still include this
        // expense.
        MasterExpenseModel masterExpenseModel = ((DashboardActivity) Objects.requireNonNull(fragment.o())).masterExpenseList.get(groupPosition);
        // A type other than income or expense leaves every total unchanged. Example: removing an
        // income of 200 from totalIncome 1000 leaves 800.
        if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
            ((DashboardActivity) fragment.o()).totalIncome = ((DashboardActivity) fragment.o()).totalIncome - expense.getAmount();
            masterExpenseModel.setTotalIncome(masterExpenseModel.getTotalIncome() - expense.getAmount());
        } else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
            ((DashboardActivity) fragment.o()).totalExpense = ((DashboardActivity) fragment.o()).totalExpense - expense.getAmount();
            masterExpenseModel.setTotalExpense(masterExpenseModel.getTotalExpense() - expense.getAmount());
        }

        ((DashboardActivity) fragment.o()).updateTotals();

        // The group is kept while it still has entries. Once its last entry is gone, the whole
        // group is dropped from masterExpenseList.
        masterExpenseModel.getDetailList().remove(childPosition);
        if (masterExpenseModel.getDetailList().size() > 0) {
            fragment.adapter.c(groupPosition);
        } else {
            // A failed group removal is only printed, and the adapter is still told about the
            // group position.
            try {
                ((DashboardActivity) fragment.o()).masterExpenseList.remove(groupPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.adapter.d(groupPosition);
        }
        Toast.makeText(fragment.o(), "Transaction removed successfully", Toast.LENGTH_SHORT).show();
    }
}
