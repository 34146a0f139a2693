/*
 * Closes the dialog stored in the given DialogShowListener when the view this listener is attached
 * to is clicked.
 */
package app.expense.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DialogShowListener showListener;

    DismissClickListener(DialogShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        showListener.dialog.dismiss();
    }
}
