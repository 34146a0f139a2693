/*
 * Negative-button handler for the delete confirmation dialog built by DeleteTransactionHandler;
 * clicking it only cancels the dialog and deletes nothing.
 */
package app.expense.ui;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteTransactionHandler owner;

    CancelDeleteListener(DeleteTransactionHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
