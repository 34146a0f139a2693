/*
 * Runs on the UI thread after a PDF export succeeds. It reaches through PdfReportWriter to
 * PdfExportRunnable for the activity and month, and shows a dialog with the file path, an OK label
 * and "Open File".
 */
package app.expense.util;

import ins.gabsinfos.expense.product.R;

import java.io.File;

class DownloadSuccessRunnable implements Runnable {
    final PdfReportWriter parent;
    final File file;

    DownloadSuccessRunnable(PdfReportWriter parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void run() {
        AppUtils.showDownloadDialog(this.parent.parent.activity, "Data downloaded successfully for the month ' " + this.parent.parent.month + " ' at below mobile location.\n\n " + this.file.toString(), this.file.toString(), this.parent.parent.activity.getString(R.string.action_ok), "Open File");
    }
}
