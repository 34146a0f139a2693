/*
 * Picks one branch per clicked menu item id. Most branches start another screen from the dashboard
 * activity it was built with; the rest hand work back to that activity, using its current month
 * and list or its admin methods.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.R;

/**
 * The dashboard menu: the other screens, the month's PDF, and the two admin actions.
 */
class DashboardMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    final DashboardActivity activity;

    DashboardMenuClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_report:
                activity.startActivity(new Intent(activity, ReportActivity.class));
                break;
            case R.id.item_categories:
                activity.startActivity(new Intent(activity, AddTransactionCategoryActivity.class));
                break;
            case R.id.item_banks:
                activity.startActivity(new Intent(activity, AddBankActivity.class));
                break;
            case R.id.item_downloads:
                activity.startActivity(new Intent(activity, DownloadsActivity.class));
                break;
            case R.id.item_export_pdf:
                // The dashboard's list is passed as is, so the PDF gets whatever days it holds at
                // this moment; it is empty while a month is still loading.
                new AppUtils().exportPdf(activity, activity.selectedMonth, activity.masterExpenseList);
                break;
            case R.id.item_interstitial_ad:
                activity.toggleInterstitialAds();
                break;
            case R.id.item_send_notification:
                activity.showNotificationDialog();
                break;
            case R.id.item_settings:
                activity.startActivity(new Intent(activity, MoreActivity.class));
                break;
        }
        // Returns true for every item, including ids with no case, so each click counts as
        // handled.
        return true;
    }
}
