package app.expense.util;

import android.widget.Toast;

class ReportDoneRunnable implements Runnable {
    final PdfReportWriter parent;

    ReportDoneRunnable(PdfReportWriter parent) {
        this.parent = parent;
    }

    /**
     * Posted after every export attempt, whether it succeeded or not; a failed one is reported.
     */
    @Override
    public void run() {
        AppUtils.dismissDialog();
        if (this.parent.failure != null) {
            Toast.makeText(this.parent.parent.activity, "Issue found while exporting : " + this.parent.failure.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
