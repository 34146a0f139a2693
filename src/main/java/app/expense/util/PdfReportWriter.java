/*
 * Writes one month's transactions as a PDF table on the background thread given by
 * PdfExportRunnable, reading that object's activity, month and master list through parent. The
 * file is named after the month and placed in the app's PDF directory. The document holds a title,
 * the month, a blank line, then a five-column table of date, income, expense, category and
 * description ending in a totals row. On success it posts DownloadSuccessRunnable, and an
 * exception is stored in failure, but ReportDoneRunnable is posted in both cases.
 */
package app.expense.util;

import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

class PdfReportWriter implements Runnable {
    final PdfExportRunnable parent;
    /** Why the export failed; null after a written report. */
    Exception failure;

    PdfReportWriter(PdfExportRunnable pdfExportRunnable) {
        this.parent = pdfExportRunnable;
    }

    @Override
    public void run() {
        // The 18-point bold font is used only for the title; the 14-point font is used for the
        // month, the column headings and the totals row.
        Font font = new Font(Font.TIMES_ROMAN, 18.0f, Font.BOLD);
        Font subFont = new Font(Font.TIMES_ROMAN, 14.0f, Font.BOLD);
        // Exporting the same month again reuses the same file name, and FileOutputStream truncates
        // the existing file before writing.
        File file = new File(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, this.parent.activity, true), this.parent.month + ".pdf");
        Document document = new Document();
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The writer must be bound to the document before open, and content can be added only
            // after open.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();
            Chunk chunk = new Chunk("TRANSACTION HISTORY", font);
            Paragraph header = new Paragraph(chunk);
            header.setAlignment(Element.ALIGN_CENTER);
            document.add(header);
            chunk = new Chunk(this.parent.month, subFont);
            header = new Paragraph(chunk);
            header.setAlignment(Element.ALIGN_CENTER);
            document.add(header);
            // An empty paragraph given one line of spacing by addSpacing separates the heading
            // from the table.
            header = new Paragraph();
            AppUtils.addSpacing(header, 1);
            document.add(header);
            PdfPTable table = new PdfPTable(5);
            table.setWidthPercentage(100.0f);
            // The relative widths sum to 100 and follow the five columns in order: 16 for date, 21
            // each for income and expense, 18 for category and 24 for description.
            table.setWidths(new float[]{16.0f, 21.0f, 21.0f, 18.0f, 24.0f});
            chunk = new Chunk("Date", subFont);
            header = new Paragraph(chunk);
            PdfPCell cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk("Income", subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk("Expense", subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk("Category", subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk("Description", subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(1);
            cell.setPadding(5.0f);
            table.addCell(cell);
            // The first row, holding the five headings, is marked as a header so that it repeats
            // when the table runs onto another page.
            table.setHeaderRows(1);
            long totalIncome = 0;
            long totalExpense = 0;
            // The raw list is cast to MasterExpenseModel entries, and each day's detail list adds
            // one row per transaction in stored order.
            int size = this.parent.expenses.size();
            for (int i = 0; i < size; i++) {
                ArrayList<Expense> expenses = ((MasterExpenseModel) this.parent.expenses.get(i)).getDetailList();
                int subSize = expenses.size();
                for (int j = 0; j < subSize; j++) {
                    Expense expense = expenses.get(j);
                    Phrase phrase = new Phrase(expense.getDate());
                    cell = new PdfPCell(phrase);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(1);
                    cell.setPadding(5.0f);
                    table.addCell(cell);
                    // An income row shows its amount in the income column and a currency-prefixed
                    // 0 in the expense column, and the expense branch mirrors this. For an income
                    // of 500, the cells read the currency text, a space and the formatted 500,
                    // then the currency text, a space and 0.
                    if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                        totalIncome += expense.getAmount();
                        // The currency text comes from the KEY_CURRENCY_TYPE preference and is
                        // joined to the amount with a space.
                        phrase = new Phrase(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(expense.getAmount())));
                        cell = new PdfPCell(phrase);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(1);
                        cell.setPadding(5.0f);
                        table.addCell(cell);
                        phrase = new Phrase(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(String.valueOf(0)));
                        cell = new PdfPCell(phrase);
                        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        cell.setVerticalAlignment(1);
                        cell.setPadding(5.0f);
                        table.addCell(cell);
                    } else {
                        if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
                            totalExpense += expense.getAmount();
                            phrase = new Phrase(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(String.valueOf(0)));
                            cell = new PdfPCell(phrase);
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(1);
                            cell.setPadding(5.0f);
                            table.addCell(cell);
                            phrase = new Phrase(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(expense.getAmount())));
                            cell = new PdfPCell(phrase);
                            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            cell.setVerticalAlignment(1);
                            cell.setPadding(5.0f);
                            table.addCell(cell);
                        }
                    }
                    // Category is shown in upper case, and description is shown as stored.
                    phrase = new Phrase(expense.getCategory().toUpperCase());
                    cell = new PdfPCell(phrase);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(1);
                    cell.setPadding(5.0f);
                    table.addCell(cell);
                    phrase = new Phrase(expense.getDescription());
                    cell = new PdfPCell(phrase);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.setVerticalAlignment(1);
                    cell.setPadding(5.0f);
                    table.addCell(cell);
                }
            }
            // The totals row fills all five columns: the label, the summed income, the summed
            // expense, and one empty cell spanning category and description. With an income of 500
            // and expenses of 200 and 50, it shows 500 and 250.
            chunk = new Chunk("Total", subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(totalIncome)), subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(5.0f);
            table.addCell(cell);
            chunk = new Chunk(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(totalExpense)), subFont);
            header = new Paragraph(chunk);
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setPadding(5.0f);
            table.addCell(cell);
            header = new Paragraph("");
            cell = new PdfPCell(header);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setColspan(2);
            cell.setPadding(5.0f);
            table.addCell(cell);
            document.add(table);
            // This is reached only when every step above has succeeded, and the file's path goes
            // to the success dialog.
            this.parent.activity.runOnUiThread(new DownloadSuccessRunnable(this, file));
        } catch (Exception e) {
            // Errors are printed and kept for ReportDoneRunnable, which tells the user.
            e.printStackTrace();
            failure = e;
        } finally {
            // Closing in finally ends the document whether or not writing failed; on success,
            // close is what finishes writing the PDF to the file.
            document.close();
        }
        // This follows the finally block, so it is posted on success and failure alike, and it
        // comes after DownloadSuccessRunnable in the UI queue.
        this.parent.activity.runOnUiThread(new ReportDoneRunnable(this));
    }
}
