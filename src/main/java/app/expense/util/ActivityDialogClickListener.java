/*
 * A dialog button handler that closes the dialog and then, if an activity was given, opens the
 * app-rating flow through AppUtils.rateApp.
 */
package app.expense.util;

import android.app.Activity;
import android.content.DialogInterface;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ActivityDialogClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        if (this.activity != null) {
            AppUtils.rateApp(this.activity);
        }
    }
}
