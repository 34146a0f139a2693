package app.expense.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Dismisses the upload dialog before reporting, so a failed upload never leaves the progress
 * dialog showing.
 */
class UploadFailureListener implements d.d.b.b.j.f_2 {
    final ExpenseEntryFragment fragment;
    final ProgressDialog dialog;

    UploadFailureListener(ExpenseEntryFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void a(Exception exception) {
        dialog.dismiss();
        Toast.makeText(fragment.o(), exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
