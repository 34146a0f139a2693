package app.expense.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import ins.gabsinfos.expense.product.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The list of exported PDFs: one row per File, showing its name, which opens the PDF when tapped.
 */
public class DownloadedPdfAdapter extends DownloadedImageAdapter {

    public DownloadedPdfAdapter(Activity activity, ArrayList files) {
        super(activity, files, R.layout.row_downloaded_pdf, "application/pdf");
    }

    @Override
    void show(View row, File file) {
        ((TextView) row).setText(file.getName());
    }
}
