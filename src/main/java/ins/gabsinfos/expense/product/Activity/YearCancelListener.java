package ins.gabsinfos.expense.product.Activity;

import com.whiteelephant.monthpicker.d_2.d_3;

/**
 * The callback is empty, so the dashboard state stays unchanged.
 */
class YearCancelListener implements d_3 {

    final DashboardActivity activity;

    YearCancelListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }
}
