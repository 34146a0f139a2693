/*
 * Negative-button handler for the currency dialog. It only dismisses the DialogInterface it
 * received from onShow, so no currency value is read or written.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CurrencyDialogShowListener parent;
    final DialogInterface dialog;

    CancelClickListener(CurrencyDialogShowListener parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
