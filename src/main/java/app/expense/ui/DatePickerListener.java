/*
 * Writes the date picked in a DatePickerDialog into the fragment's dateField, formatted with the
 * fragment's dateFormat.
 */
package app.expense.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    final ExpenseEntryFragment fragment;

    DatePickerListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Starts from the current moment, so the time-of-day fields keep their current values and
        // only the date part is replaced.
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, year);
        // The picker's month is zero-based like Calendar.MONTH, so it is set unchanged; March
        // arrives as 2.
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, day);
        fragment.dateField.setText(fragment.dateFormat.format(newDate.getTime()));
    }
}
