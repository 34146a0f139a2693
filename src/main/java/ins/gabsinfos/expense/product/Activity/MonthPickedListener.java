/*
 * Applies a month chosen in the picker to the dashboard: it builds a date from the month and year,
 * formats it with the activity's month format, shows it in the month label and passes it to the
 * current fragment.
 */
package ins.gabsinfos.expense.product.Activity;

import app.expense.ui.ChartFragment;
import app.expense.ui.HomeFragment;
import app.expense.ui.CalendarFragment;

import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class MonthPickedListener implements MonthPickerDialog.OnDateSetListener {

    final DashboardActivity activity;

    MonthPickedListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int selectedMonth, int selectedYear) {
        Date dateObj = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy", Locale.US);
            // selectedMonth is zero-based, so 1 is added before parsing: selectedMonth of 2
            // becomes "3-" plus the year in selectedYear.
            dateObj = sdf.parse(String.valueOf(selectedMonth+1).concat("-").concat(String.valueOf(selectedYear)));
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        String monthName = activity.monthFormat.format(dateObj);
        activity.monthText.setText(monthName);
        if (activity.currentFragment != null) {
            // Home and chart fragments get the new month by setting selectedMonth before
            // refreshMonthView is called.
            if (activity.currentFragment instanceof HomeFragment || activity.currentFragment instanceof ChartFragment) {
                activity.selectedMonth = monthName;
                activity.refreshMonthView();
            } else if (activity.currentFragment instanceof CalendarFragment) {
                ((CalendarFragment) activity.currentFragment).updateMonth(monthName, activity.selectedMonth);
                activity.selectedMonth = monthName;
            }
        }
    }
}
