package app.expense.ui;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class ChartDialogShowListener implements DialogInterface.OnShowListener {
    final AlertDialog dialog;
    final ChartFragment fragment;

    ChartDialogShowListener(ChartFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Buttons exist only once the dialog is shown, so the listener is attached here.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new ChartDismissClickListener(this));
    }
}
