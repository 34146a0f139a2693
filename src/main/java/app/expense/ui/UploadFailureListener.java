/*
 * Handles a failed proof upload step: it closes the upload's progress dialog and shows the
 * exception message. ProofUploadListener registers it for a failed download-URL request.
 */
package app.expense.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

class UploadFailureListener implements OnFailureListener {
    final ExpenseEntryFragment fragment;
    final ProgressDialog dialog;

    UploadFailureListener(ExpenseEntryFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void onFailure(Exception exception) {
        dialog.dismiss();
        // The application context keeps the toast working even if the fragment's activity is gone
        // when the failure arrives.
        Toast.makeText(DailyIncomeExpenseManagerApplication.getAppContext(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
