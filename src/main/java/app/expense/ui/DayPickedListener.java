/*
 * Turns a picked calendar date into a Calendar and asks CalendarFragment to load that day.
 */
package app.expense.ui;

import android.widget.CalendarView;

import java.util.Calendar;

/**
 * Reads the picked calendar day. month is zero-based, as in Calendar.
 */
class DayPickedListener implements CalendarView.OnDateChangeListener {
    final CalendarFragment fragment;

    DayPickedListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, so the day starts at midnight rather than at the current
        // time.
        day.clear();
        day.set(year, month, dayOfMonth);
        fragment.loadDay(day);
    }
}
