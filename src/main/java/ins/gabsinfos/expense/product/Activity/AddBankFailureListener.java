/*
 * Failure callback for the bank-list submit task. It prints the stack trace, shows the exception
 * message in a short toast and closes the shared AppUtils progress dialog.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

class AddBankFailureListener implements OnFailureListener {
    final AddBankActivity activity;

    AddBankFailureListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Toast.makeText(activity, "Failed to submit : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        // The dialog is closed here as well as on success, so it does not stay up after a failed
        // submit; the activity stays open so the user can submit again.
        AppUtils.dismissDialog();
    }
}
