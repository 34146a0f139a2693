package ins.gabsinfos.expense.product.Activity;

class ReportYearChangedListener implements com.whiteelephant.monthpicker.MonthPickerDialog.OnYearChangedListener {
    final ReportActivity activity;

    ReportYearChangedListener(ReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing; the year is taken only when the picker is confirmed.
     */
    @Override
    public void onYearChanged(int selectedYear) {

    }
}
