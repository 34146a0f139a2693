package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import app.expense.ui.ChartFragment;
import app.expense.ui.HomeFragment;
import app.expense.ui.CalendarFragment;

import ins.gabsinfos.expense.product.R;

/**
 * The dashboard's controls: the month label opens the month picker, the add button the entry form,
 * and the three tabs switch the content.
 */
class DashboardControlClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    DashboardControlClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_month:
                activity.showMonthPicker();
                break;
            case R.id.iv_add:
                activity.showEntryForm();
                break;
            case R.id.tv_tab_list:
                activity.showTab(new HomeFragment());
                break;
            case R.id.tv_tab_chart:
                activity.showTab(new ChartFragment());
                break;
            case R.id.tv_tab_calendar:
                activity.showTab(new CalendarFragment());
                break;
        }
    }
}
