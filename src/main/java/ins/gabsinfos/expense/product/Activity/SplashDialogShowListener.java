/*
 * Sets up the update dialog's buttons once the dialog is shown, because AlertDialog.getButton only
 * returns buttons after the dialog has been shown. The listener passes itself to the button
 * handlers so they can reach both the dialog and the activity.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

class SplashDialogShowListener implements DialogInterface.OnShowListener {
    final SplashActivity activity;
    final AlertDialog dialog;

    SplashDialogShowListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Setting a View listener replaces the dialog's default close-on-click, so each handler
        // must call dismiss itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdateDialogPositiveClickListener(this));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new UpdateDialogNegativeClickListener(this));
    }
}
