/*
 * Click handler that sends any tap on its view to ReportActivity.onBackPressed(), the same as the
 * system back action.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class ReportBackClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportBackClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
