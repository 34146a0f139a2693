/*
 * Ignores month scrolls inside the month picker; only the confirmed choice, handled by
 * MonthPickedListener, changes dashboard state.
 */
package ins.gabsinfos.expense.product.Activity;

import com.whiteelephant.monthpicker.MonthPickerDialog;

class MonthChangedListener implements MonthPickerDialog.OnMonthChangedListener {

    final DashboardActivity activity;

    MonthChangedListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(int selectedMonth) {

    }
}
