/*
 * Wires the send and cancel buttons of the notification dialog once it is shown, and holds the
 * dialog and its four input fields so the click handlers can read them.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

class NotificationDialogShowListener implements DialogInterface.OnShowListener {

    final DashboardActivity activity;
    final AlertDialog dialog;
    final EditText titleField;
    final EditText contentField;
    final EditText linkField;
    final EditText imageUrlField;

    NotificationDialogShowListener(DashboardActivity activity,
                                   AlertDialog dialog,
                                   EditText titleField,
                                   EditText contentField,
                                   EditText linkField,
                                   EditText imageUrlField) {
        this.activity = activity;
        this.dialog = dialog;
        this.titleField = titleField;
        this.contentField = contentField;
        this.linkField = linkField;
        this.imageUrlField = imageUrlField;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        // An AlertDialog returns its buttons only after it is shown, so the wiring is done here.
        // Setting these click listeners replaces the default auto-dismiss, so the send handler can
        // keep the dialog open when input is missing.
        Button btnSend = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnSend.setOnClickListener(new NotificationSendClickListener(this));

        Button btnCancel = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnCancel.setOnClickListener(new DialogCancelClickListener(this));
    }
}
