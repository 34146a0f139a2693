package app.expense.util;

class ReportDoneRunnable implements Runnable {
    final PdfReportWriter parent;

    ReportDoneRunnable(PdfReportWriter parent) {
        this.parent = parent;
    }

    /**
     * Posted after every export attempt, whether it succeeded or not.
     */
    @Override
    public void run() {
        AppUtils.dismissDialog();
    }
}
