/*
 * Once the category details dialog is shown, gives its positive button a DismissClickListener; the
 * button is fetched here because AlertDialog creates its buttons only when the dialog is shown.
 */
package app.expense.ui;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

class DialogShowListener implements DialogInterface.OnShowListener {
    final ReportFragment fragment;
    final AlertDialog dialog;

    DialogShowListener(ReportFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new DismissClickListener(this));
    }
}
