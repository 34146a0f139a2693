/*
 * Hands a loaded list of images to the holder's image adapter, or hides the image layout when the
 * list is null or empty.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import java.util.ArrayList;

class ImageListDisplayRunnable implements Runnable {

    final DownloadsLoader holder;
    final ArrayList items;

    ImageListDisplayRunnable(DownloadsLoader holder, ArrayList items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void run() {
        if (items != null && items.size() != 0) {
            // A non-empty list that arrives before the adapter exists is dropped, and the layout
            // stays visible.
            if (holder.imageAdapter != null) {
                holder.imageAdapter.setItems(items);
            }
        } else {
            holder.imageLayout.setVisibility(View.GONE);
        }
    }
}
