/*
 * Reports a failed deletion of an expense's proof file in Firebase Storage, which
 * TransactionDeleteSuccessListener starts, by toasting the exception message; it does not touch
 * the loading dialog or any list.
 */
package app.expense.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

class ProofDeleteFailureListener implements OnFailureListener {
    final TransactionDeleteSuccessListener transactionListener;

    ProofDeleteFailureListener(TransactionDeleteSuccessListener transactionListener) {
        this.transactionListener = transactionListener;
    }

    @Override
    public void onFailure(Exception exception) {
        // Uses the application context, so the toast does not depend on fragment.getActivity().
        Toast.makeText(DailyIncomeExpenseManagerApplication.getAppContext(), "Issue found while removing Proof : " + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
