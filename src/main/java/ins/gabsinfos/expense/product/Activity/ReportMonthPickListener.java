/*
 * Month-picker callback for the report screen that keeps only the year. It stores the year as a
 * string in selectedYear and shows it in yearText; the chosen month is ignored.
 */
package ins.gabsinfos.expense.product.Activity;

class ReportMonthPickListener implements com.whiteelephant.monthpicker.MonthPickerDialog.OnDateSetListener {
    final ReportActivity activity;

    ReportMonthPickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(int selectedMonth, int selectedYear) {
        activity.selectedYear = String.valueOf(selectedYear);
        activity.yearText.setText(activity.selectedYear);
    }
}
