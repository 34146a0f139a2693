// Stand-in for MonthPickerDialog of the com.whiteelephant:monthandyearpicker library (not served here).
// An AlertDialog with a month picker (Jan..Dec, values 0..11) and a year picker; OK reports both.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    /**
     * The years are fixed here, while the library's Builder lets callers choose the range through
     * setMinYear and setMaxYear.
     */
    private static final int MIN_YEAR = 1970, MAX_YEAR = 2100;

    final NumberPicker monthPicker, yearPicker;

    private MonthPickerDialog(Builder builder) {
        super(builder.context);
        monthPicker = new NumberPicker(builder.context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths() has a 13th, empty entry for lunar calendars.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(builder.month);
        if (builder.yearOnly) monthPicker.setVisibility(View.GONE);

        yearPicker = new NumberPicker(builder.context);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(MAX_YEAR);
        yearPicker.setValue(builder.year);

        if (builder.monthChangedListener != null)
            monthPicker.setOnValueChangedListener(new MonthChangeListener(builder.monthChangedListener));
        if (builder.yearChangedListener != null)
            yearPicker.setOnValueChangedListener(new YearChangeListener(builder.yearChangedListener));

        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        setView(layout);

        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok), new OkClickListener(this, builder.dateSetListener));
        // A null listener just closes the dialog.
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }

    public static class Builder {
        final Context context;
        final OnDateSetListener dateSetListener;
        final int year, month;
        OnMonthChangedListener monthChangedListener;
        OnYearChangedListener yearChangedListener;
        boolean yearOnly;

        /**
         * month is zero-based (0 = January), as in java.util.Calendar.
         */
        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.dateSetListener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            this.monthChangedListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            this.yearChangedListener = listener;
            return this;
        }

        /**
         * Hides the month picker; OK still reports the month given to the constructor.
         */
        public Builder showYearOnly() {
            this.yearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }

    private static class OkClickListener implements DialogInterface.OnClickListener {
        final MonthPickerDialog dialog;
        final OnDateSetListener listener;

        OkClickListener(MonthPickerDialog dialog, OnDateSetListener listener) {
            this.dialog = dialog;
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            listener.onDateSet(dialog.monthPicker.getValue(), dialog.yearPicker.getValue());
        }
    }

    private static class MonthChangeListener implements NumberPicker.OnValueChangeListener {
        final OnMonthChangedListener listener;

        MonthChangeListener(OnMonthChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            listener.onMonthChanged(newVal);
        }
    }

    private static class YearChangeListener implements NumberPicker.OnValueChangeListener {
        final OnYearChangedListener listener;

        YearChangeListener(OnYearChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            listener.onYearChanged(newVal);
        }
    }
}
