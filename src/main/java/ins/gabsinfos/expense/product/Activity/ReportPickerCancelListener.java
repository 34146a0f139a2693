package ins.gabsinfos.expense.product.Activity;

class ReportPickerCancelListener implements com.whiteelephant.monthpicker.d_2.d_3 {
    final ReportActivity activity;

    ReportPickerCancelListener(ReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing on cancel, so the previous year stays selected.
     */
    @Override
    public void a(int selectedMonth) {
    }
}
