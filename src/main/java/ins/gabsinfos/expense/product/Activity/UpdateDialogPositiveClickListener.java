/*
 * Positive-button handler for the update dialog. It closes the dialog and then calls the
 * activity's onDialogConfirmed().
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class UpdateDialogPositiveClickListener implements View.OnClickListener {
    final SplashDialogShowListener dialogHolder;

    UpdateDialogPositiveClickListener(SplashDialogShowListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.dialog.dismiss();
        // The dialog is dismissed first, so whatever onDialogConfirmed() does happens with the
        // dialog already closed.
        dialogHolder.activity.onDialogConfirmed();
    }
}
