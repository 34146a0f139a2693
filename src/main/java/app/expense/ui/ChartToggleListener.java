/*
 * Reloads the report chart when the toggle switch changes: position 0 shows expense category
 * totals and any other position shows income totals, without consulting the isSelect flag.
 */
package app.expense.ui;

import app.expense.util.AppConstants;

import belka.us.androidtoggleswitch.widgets.BaseToggleSwitch;

class ChartToggleListener implements BaseToggleSwitch.OnToggleSwitchChangeListener {
    final ReportFragment fragment;

    ChartToggleListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggleSwitchChangeListener(int position, boolean isSelect) {
        if (position == 0) fragment.loadCategoryTotals(AppConstants.TYPE_EXPENSE);
        else fragment.loadCategoryTotals(AppConstants.TYPE_INCOME);
    }
}
