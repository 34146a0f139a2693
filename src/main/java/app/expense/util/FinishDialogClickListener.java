/*
 * A dialog button handler that closes the dialog and then finishes the given activity, skipping
 * the finish when the activity is null.
 */
package app.expense.util;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    FinishDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        if (this.activity != null) {
            this.activity.finish();
        }
    }
}
