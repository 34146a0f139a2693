/*
 * Confirms with a short toast that the proof file of a deleted expense was removed from Firebase
 * Storage; this runs separately from the list update TransactionDeleteSuccessListener performs.
 */
package app.expense.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

class ProofDeleteSuccessListener implements OnSuccessListener<Void> {
    final TransactionDeleteSuccessListener transactionListener;

    ProofDeleteSuccessListener(TransactionDeleteSuccessListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Uses the application context, so the toast does not depend on fragment.getActivity().
        Toast.makeText(DailyIncomeExpenseManagerApplication.getAppContext(),"Proof deleted successfully.", Toast.LENGTH_SHORT).show();
    }
}
