/*
 * Ignores year scrolls inside the month picker; only the confirmed choice, handled by
 * MonthPickedListener, changes dashboard state.
 */
package ins.gabsinfos.expense.product.Activity;

import com.whiteelephant.monthpicker.MonthPickerDialog;

class YearChangedListener implements MonthPickerDialog.OnYearChangedListener {

    final DashboardActivity activity;

    YearChangedListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearChanged(int selectedYear) {

    }
}
