/*
 * Failure callback for the category submit task. It prints the stack trace, shows the exception
 * message in a short toast and closes the shared AppUtils progress dialog.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

class AddCategoryFailureListener implements OnFailureListener {
    final AddTransactionCategoryActivity activity;

    AddCategoryFailureListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
        Toast.makeText(activity, "Failed to submit : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        // The screen is not closed, so categories the user edited stay in place for another
        // attempt.
        AppUtils.dismissDialog();
    }
}
