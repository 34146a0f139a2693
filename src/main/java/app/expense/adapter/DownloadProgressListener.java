/*
 * Updates a download's progress dialog with the percentage of bytes received so far, each time the
 * storage task reports progress.
 */
package app.expense.adapter;

import android.app.ProgressDialog;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

class DownloadProgressListener implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    final ExpenseImagePagerAdapter adapter;
    final ProgressDialog dialog;

    DownloadProgressListener(ExpenseImagePagerAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
        // Computes a whole-number percent from the transferred and total byte counts. For example,
        // 512 of 2048 bytes gives 25.0 and shows "Downloaded 25%...". The int cast truncates, so
        // 99.9 shows as 99.
        double progress = (100.0 * snapshot.getBytesTransferred()) / snapshot.getTotalByteCount();
        dialog.setMessage( "Downloaded " + ((int)progress) + "%...");
    }
}
