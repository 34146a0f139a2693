/*
 * Switches the chart between expense and income data when the dashboard toggle moves, acting only
 * while the activity's current fragment is a ChartFragment.
 */
package ins.gabsinfos.expense.product.Activity;

import app.expense.ui.ChartFragment;
import app.expense.util.AppConstants;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch.OnToggleSwitchChangeListener;

class DashboardToggleListener implements OnToggleSwitchChangeListener {

    final DashboardActivity activity;

    DashboardToggleListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
        if (activity.currentFragment != null && activity.currentFragment instanceof ChartFragment) {
            // Position 0 selects expenses; any other position, such as 1, selects income.
            if (position == 0) {
                ((ChartFragment) activity.currentFragment).updateForType(AppConstants.TYPE_EXPENSE);
            } else {
                ((ChartFragment) activity.currentFragment).updateForType(AppConstants.TYPE_INCOME);
            }
        }
    }
}
