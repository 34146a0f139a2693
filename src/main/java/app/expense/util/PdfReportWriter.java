package app.expense.util;

import d.e.b.H;
import d.e.b.I;
import d.e.b.f.Qa;
import d.e.b.f.Ua;
import d.e.b.f.xb;
import d.e.b.h_2;
import d.e.b.k_2;
import d.e.b.q;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Writes one month's entries to "<month>.pdf" on a background thread, then posts the outcome to
 * the UI thread.
 */
class PdfReportWriter implements Runnable {
    final PdfExportRunnable parent;

    PdfReportWriter(PdfExportRunnable pdfExportRunnable) {
        this.parent = pdfExportRunnable;
    }

    @Override
    public void run() {
        int i;
        String str;
        q font = new q(q.a_2.TIMES_ROMAN, 18.0f, 1);
        q subFont = new q(q.a_2.TIMES_ROMAN, 14.0f, 1);
        // The name is only the month, so exporting the same month again reuses the path.
        // FileOutputStream truncates an existing file.
        File file = new File(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, this.parent.activity, true), this.parent.month + ".pdf");
        k_2 document = new k_2();
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            xb.a(document, new FileOutputStream(file));
            document.a();
            Object defaultChunk = h_2.a;
            h_2 chunk = new h_2("TRANSACTION HISTORY", font);
            H header = new H(chunk);
            header.f(1);
            document.a(header);
            chunk = new h_2(this.parent.month, subFont);
            header = new H(chunk);
            header.f(1);
            document.a(header);
            header = new H();
            AppUtils.addSpacing(header, 1);
            document.a(header);
            Ua table = new Ua(5);
            table.d(100.0f);
            // One value per header cell added below. They total 100 (16+21+21+18+24).
            table.a(new float[]{16.0f, 21.0f, 21.0f, 18.0f, 24.0f});
            chunk = new h_2("Date", subFont);
            header = new H(chunk);
            Qa cell = new Qa(header);
            cell.e(1);
            cell.h(1);
            cell.m(5.0f);
            table.a(cell);
            chunk = new h_2("Income", subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.h(1);
            cell.m(5.0f);
            table.a(cell);
            chunk = new h_2("Expense", subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.h(1);
            cell.m(5.0f);
            table.a(cell);
            chunk = new h_2("Category", subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.h(1);
            cell.m(5.0f);
            table.a(cell);
            chunk = new h_2("Description", subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.h(1);
            cell.m(5.0f);
            table.a(cell);
            table.e(1);
            // Long sums built from entry amounts. Only income and expense types add to them.
            long totalIncome = 0;
            long totalExpense = 0;
            int size = this.parent.expenses.size();
            for (i = 0; i < size; i++) {
                // Every element must be a MasterExpenseModel or the cast throws. Rows follow list
                // order, then detail order.
                ArrayList<Expense> expenses = ((MasterExpenseModel) this.parent.expenses.get(i)).getDetailList();
                int subSize = expenses.size();
                for (int j = 0; j < subSize; j++) {
                    Expense expense = expenses.get(j);
                    I phrase = new I(expense.getDate());
                    cell = new Qa(phrase);
                    cell.e(1);
                    cell.h(1);
                    cell.m(5.0f);
                    table.a(cell);
                    // An income row shows its amount under Income and a zero under Expense; an
                    // expense row is the reverse. The type match ignores case.
                    if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                        totalIncome += expense.getAmount();
                        // The currency prefix comes from preferences and is re-read for every
                        // cell.
                        phrase = new I(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(expense.getAmount())));
                        cell = new Qa(phrase);
                        cell.e(1);
                        cell.h(1);
                        cell.m(5.0f);
                        table.a(cell);
                        phrase = new I(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(String.valueOf(0)));
                        cell = new Qa(phrase);
                        cell.e(1);
                        cell.h(1);
                        cell.m(5.0f);
                        table.a(cell);
                    } else {
                        if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
                            totalExpense += expense.getAmount();
                            phrase = new I(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(String.valueOf(0)));
                            cell = new Qa(phrase);
                            cell.e(1);
                            cell.h(1);
                            cell.m(5.0f);
                            table.a(cell);
                            phrase = new I(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(expense.getAmount())));
                            cell = new Qa(phrase);
                            cell.e(1);
                            cell.h(1);
                            cell.m(5.0f);
                            table.a(cell);
                        }
                    }
                    str = expense.getCategory().toUpperCase();
                    phrase = new I(str);
                    cell = new Qa(phrase);
                    cell.e(1);
                    cell.h(1);
                    cell.m(5.0f);
                    table.a(cell);
                    phrase = new I(expense.getDescription());
                    cell = new Qa(phrase);
                    cell.e(1);
                    cell.h(1);
                    cell.m(5.0f);
                    table.a(cell);
                }
            }
            // The totals row holds a label, then the income total, then the expense total,
            // matching the first three columns.
            chunk = new h_2("Total", subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.m(5.0f);
            table.a(cell);
            String string = Preferences.getString("KEY_CURRENCY_TYPE", "");
            chunk = new h_2(string.concat(" " + AppUtils.formatAmount(totalIncome)), subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.m(5.0f);
            table.a(cell);
            str = Preferences.getString("KEY_CURRENCY_TYPE", "");
            chunk = new h_2(str.concat(" " + AppUtils.formatAmount(totalExpense)), subFont);
            header = new H(chunk);
            cell = new Qa(header);
            cell.e(1);
            cell.m(5.0f);
            table.a(cell);
            header = new H("");
            cell = new Qa(header);
            cell.e(1);
            cell.d(2);
            cell.m(5.0f);
            table.a(cell);
            document.a(table);
            // Reached only if no exception was thrown, so a failed export shows no success dialog.
            this.parent.activity.runOnUiThread(new DownloadSuccessRunnable(this, file));
        } catch (Exception e) {
            // Errors are printed and swallowed, and the user gets no error message.
            e.printStackTrace();
        } finally {
            // Closes the document on both success and failure.
            document.close();
        }
        // Posted after the success dialog from the same thread, so it runs after that dialog is
        // shown, and it runs on failure too.
        this.parent.activity.runOnUiThread(new ReportDoneRunnable(this));
    }
}
