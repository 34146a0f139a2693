/*
 * Negative-button handler for the update dialog. It only closes the dialog held by
 * SplashDialogShowListener, and nothing in the activity is called.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class UpdateDialogNegativeClickListener implements View.OnClickListener {
    final SplashDialogShowListener dialogHolder;

    UpdateDialogNegativeClickListener(SplashDialogShowListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.dialog.dismiss();
    }
}
