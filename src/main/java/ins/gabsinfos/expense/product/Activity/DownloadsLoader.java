/*
 * A Runnable that lists saved files in two app storage directories: downloaded images, then PDF
 * data. It does each listing on the thread that runs it and passes each result to the UI thread
 * through runOnUiThread. There, a non-empty list fills its adapter, and an empty one hides that
 * section's layout. The two UI updates are posted in order, image first then PDF. The PDF listing
 * starts right after the image update is posted and does not wait for it to run.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;
import android.widget.LinearLayout;

import app.expense.adapter.DownloadedPdfAdapter;
import app.expense.adapter.DownloadedImageAdapter;
import app.expense.util.AppUtils;

import java.util.ArrayList;

class DownloadsLoader implements Runnable {
    final DownloadsActivity activity;
    final LinearLayout imageLayout;
    final DownloadedImageAdapter imageAdapter;
    final LinearLayout pdfLayout;
    final DownloadedPdfAdapter pdfAdapter;


    DownloadsLoader(DownloadsActivity activity, LinearLayout imageLayout, DownloadedImageAdapter imageAdapter, LinearLayout pdfLayout, DownloadedPdfAdapter pdfAdapter) {
        this.activity = activity;
        this.imageLayout = imageLayout;
        this.imageAdapter = imageAdapter;
        this.pdfLayout = pdfLayout;
        this.pdfAdapter = pdfAdapter;
    }

    @Override
    public void run() {
        // The list is final so the anonymous Runnable below can capture it.
        final ArrayList imageFiles = AppUtils.listDocuments(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_DOWNLOAD_IMAGE, activity, true));
        //noinspection Convert2Lambda
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no images, the whole image section is hidden so no empty header or list is
                // shown.
                if (imageFiles.size() > 0) {
                    imageAdapter.addAll(imageFiles);
                    imageAdapter.setItems(imageFiles);
                } else {
                    imageLayout.setVisibility(View.GONE);
                }
            }
        });
        // The PDF listing runs after the image update has been posted and may overlap with it
        // running on the UI thread.
        final ArrayList pdfData = AppUtils.listDocuments(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, activity, true));
        //noinspection Convert2Lambda
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same rule as for images: an empty PDF list hides its layout instead of filling
                // the adapter.
                if (pdfData.size() > 0) {
                    pdfAdapter.addAll(pdfData);
                    pdfAdapter.setItems(pdfData);
                } else {
                    pdfLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
