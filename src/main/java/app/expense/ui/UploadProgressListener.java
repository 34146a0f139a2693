package app.expense.ui;

import android.app.ProgressDialog;

import com.google.firebase.storage.UploadTask;

class UploadProgressListener implements com.google.firebase.storage.i_2<UploadTask.TaskSnapshot> {
    final ExpenseEntryFragment fragment;
    final ProgressDialog dialog;

    UploadProgressListener(ExpenseEntryFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void a(UploadTask.TaskSnapshot taskSnapshot) {
        //Getting taskSnapshot view object representing progress and displaying it in progressDialog
        double mb = 100.0 * taskSnapshot.b() / taskSnapshot.c();
        dialog.setMessage("Uploaded " + ((int) mb) + "%...");
    }
}
