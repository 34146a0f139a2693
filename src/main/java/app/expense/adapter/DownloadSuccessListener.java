/*
 * Ends a successful proof-image download by showing a confirmation toast on the pager adapter's
 * activity and dismissing the progress dialog opened by downloadImage.
 */
package app.expense.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

class DownloadSuccessListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    final ExpenseImagePagerAdapter adapter;
    final ProgressDialog dialog;

    DownloadSuccessListener(ExpenseImagePagerAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        // The adapter supplies the activity context for the toast.
        Toast.makeText(adapter.activity, "Image downloaded successfully.", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
