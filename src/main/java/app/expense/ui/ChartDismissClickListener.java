/*
 * Handles the chart dialog's positive button once ChartDialogShowListener attaches it, reaching
 * the dialog through that listener.
 */
package app.expense.ui;

import android.view.View;

class ChartDismissClickListener implements View.OnClickListener {
    final ChartDialogShowListener owner;

    ChartDismissClickListener(ChartDialogShowListener dialogShowListener) {
        this.owner = dialogShowListener;
    }

    /**
     * Closes the owner's dialog and does nothing else.
     */
    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
    }
}
