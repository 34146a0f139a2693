/*
 * Handles a failed task by showing its exception message as a short toast and dismissing the
 * shared progress dialog so the screen is not left waiting.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

class SearchFailureListener implements OnFailureListener {

    final DashboardActivity activity;

    SearchFailureListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
    }
}
