package ins.gabsinfos.expense.product.Activity;

class ReportPickerDismissListener implements com.whiteelephant.monthpicker.MonthPickerDialog.OnYearChangedListener {
    final ReportActivity activity;

    ReportPickerDismissListener(ReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing, so dismissing the picker leaves the chosen year untouched.
     */
    @Override
    public void onYearChanged(int selectedMonth) {

    }
}
