/*
 * Handles a failed task on the authentication screen by closing the shared progress dialog and
 * showing the exception's message in a short toast.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.expense.util.AppUtils;

class FirebaseAuthFailureListener implements OnFailureListener {
    final FirebaseAuthenticationActivity activity;

    FirebaseAuthFailureListener(FirebaseAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        AppUtils.dismissDialog();
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
