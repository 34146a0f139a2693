package ins.gabsinfos.expense.product.Activity;

class ReportPickerCancelListener implements com.whiteelephant.monthpicker.MonthPickerDialog.OnMonthChangedListener {
    final ReportActivity activity;

    ReportPickerCancelListener(ReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing on cancel, so the previous year stays selected.
     */
    @Override
    public void onMonthChanged(int selectedMonth) {
    }
}
