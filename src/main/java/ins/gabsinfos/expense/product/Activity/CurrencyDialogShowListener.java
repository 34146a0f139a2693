/*
 * Wires the currency dialog's buttons once it is shown. It replaces the default button handling
 * with CurrencySaveClickListener and CancelClickListener, so a tap on save no longer closes the
 * dialog by itself. The dialog stays open until input is valid and the write succeeds.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class CurrencyDialogShowListener implements DialogInterface.OnShowListener {
    final MoreActivity activity;
    final AlertDialog dialog;
    final EditText currencyInput;

    CurrencyDialogShowListener(MoreActivity activity, AlertDialog dialog, EditText currencyInput) {
        this.activity = activity;
        this.dialog = dialog;
        this.currencyInput = currencyInput;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton only returns the buttons after the dialog is shown, which is why this wiring
        // runs in onShow and not at build time.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(new CurrencySaveClickListener(this));

        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setOnClickListener(new CancelClickListener(this, dialogInterface));
    }
}
