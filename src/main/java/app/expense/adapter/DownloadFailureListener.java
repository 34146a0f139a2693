/*
 * Ends a failed proof-image download by dismissing its progress dialog and showing the exception
 * message as a long toast on the pager adapter's activity.
 */
package app.expense.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class DownloadFailureListener implements OnFailureListener {

    final ExpenseImagePagerAdapter adapter;
    final ProgressDialog dialog;

    DownloadFailureListener(ExpenseImagePagerAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception exception) {
        // Handle any errors
        dialog.dismiss();
        // The toast needs the adapter's package-private activity as its context.
        Toast.makeText(adapter.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
