package ins.gabsinfos.expense.product.Activity;

class ReportMonthChangedListener implements com.whiteelephant.monthpicker.MonthPickerDialog.OnMonthChangedListener {
    final ReportActivity activity;

    ReportMonthChangedListener(ReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so turning the month leaves the chosen year untouched.
     */
    @Override
    public void onMonthChanged(int selectedMonth) {
    }
}
