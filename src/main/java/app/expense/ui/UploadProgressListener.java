/*
 * Updates a progress dialog's message with the upload percentage each time the upload reports
 * progress.
 */
package app.expense.ui;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    final ExpenseEntryFragment fragment;
    final ProgressDialog dialog;

    UploadProgressListener(ExpenseEntryFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.dialog = progressDialog;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
        //Getting taskSnapshot view object representing progress and displaying it in progressDialog
        double percent = 100.0 * taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount();
        // The cast truncates, so 512 of 1024 bytes shows "Uploaded 50%..." and 1023 of 1024 shows
        // 99%; a zero total gives NaN, which the int cast turns into 0.
        dialog.setMessage("Uploaded " + ((int) percent) + "%...");
    }
}
