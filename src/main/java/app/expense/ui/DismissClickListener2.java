package app.expense.ui;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final DialogShowListener2 owner;

    DismissClickListener2(DialogShowListener2 dialogShowListener) {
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
