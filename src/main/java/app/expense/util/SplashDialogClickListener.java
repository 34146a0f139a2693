/*
 * A dialog button handler that cancels the dialog and then calls onDialogConfirmed when its
 * context is a SplashActivity; for any other or null context, it only closes the dialog.
 */
package app.expense.util;

import android.content.Context;
import android.content.DialogInterface;

import ins.gabsinfos.expense.product.Activity.SplashActivity;

final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    final Context context;

    SplashDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        if (this.context != null && (this.context instanceof SplashActivity)) {
            ((SplashActivity) this.context).onDialogConfirmed();
        }
    }
}
