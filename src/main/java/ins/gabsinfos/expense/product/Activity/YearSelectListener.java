package ins.gabsinfos.expense.product.Activity;

import com.whiteelephant.monthpicker.d_2.e_2;

/**
 * The callback is empty, so the dashboard state stays unchanged.
 */
class YearSelectListener implements e_2 {

    final DashboardActivity activity;

    YearSelectListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {

    }
}
