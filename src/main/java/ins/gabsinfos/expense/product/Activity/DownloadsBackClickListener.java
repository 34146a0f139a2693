/*
 * Makes a clicked view act like the back action by calling the downloads activity's onBackPressed.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class DownloadsBackClickListener implements View.OnClickListener {

    final DownloadsActivity activity;

    DownloadsBackClickListener(DownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
