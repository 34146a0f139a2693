/*
 * Holds the activity, month and master list for a PDF export. Running it hands a PdfReportWriter
 * to AsyncTask.execute, so the writing happens off the calling thread while the writer reads these
 * fields.
 */
package app.expense.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.ArrayList;

class PdfExportRunnable implements Runnable {
    final Activity activity;
    final AppUtils exporter;
    final String month;
    final ArrayList expenses;

    PdfExportRunnable(AppUtils exporter, Activity activity, String month, ArrayList expenses) {
        this.exporter = exporter;
        this.activity = activity;
        this.month = month;
        this.expenses = expenses;
    }

    @Override
    public void run() {
        AsyncTask.execute(new PdfReportWriter(this));
    }
}
