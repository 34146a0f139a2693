/*
 * Positive-button handler for the delete confirmation dialog. It cancels the dialog, then asks the
 * owning handler's HomeFragment to delete the chosen model, passing the position captured at the
 * long press.
 */
package app.expense.ui;

import android.content.DialogInterface;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteTransactionHandler owner;
    final MasterExpenseModel model;
    final int position;

    ConfirmDeleteListener(DeleteTransactionHandler owner, MasterExpenseModel model, int position) {
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        owner.fragment.deleteMasterModel(model, position);
    }
}
