/*
 * Hands a loaded list of PDFs to the holder's PDF adapter, or hides the PDF layout when the list
 * is null or empty.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import java.util.ArrayList;

class PdfListDisplayRunnable implements Runnable {

    final DownloadsLoader holder;
    final ArrayList items;

    PdfListDisplayRunnable(DownloadsLoader holder, ArrayList items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void run() {
        if (items != null && items.size() != 0) {
            // A non-empty list that arrives before the adapter exists is dropped, and the layout
            // stays visible.
            if (holder.pdfAdapter != null) {
                holder.pdfAdapter.setItems(items);
            }
        } else {
            holder.pdfLayout.setVisibility(View.GONE);
        }
    }
}
