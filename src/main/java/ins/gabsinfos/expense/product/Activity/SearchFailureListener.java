package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

import d.d.b.b.j.f_2;

/**
 * Shows the exception message, then dismisses the dialog through AppUtils.
 */
class SearchFailureListener implements f_2 {

    final DashboardActivity activity;

    SearchFailureListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
    }
}
