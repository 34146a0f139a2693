/*
 * Dismisses the notification dialog kept by the given show listener when its negative button is
 * clicked.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final NotificationDialogShowListener holder;

    DialogCancelClickListener(NotificationDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.dialog.dismiss();
    }
}
