/*
 * Click handler for the first report tab. It checks that tab's radio, resets the tab styling
 * through the activity, and then colours this tab's text and indicator. It also advances three
 * click counters that are static in AppConstants and shared with the other two tab listeners.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.R;

class ReportTabOneListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportTabOneListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabOneRadio.setChecked(true);
        // The highlight colours are set after resetTabs(), so this tab is the one that ends up
        // coloured.
        activity.resetTabs();

        activity.tabOneText.setTextColor(ContextCompat.getColor(activity, R.color.colorReportTab));
        activity.tabOneIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorReportTab));

        // Advance the click counters, resetting them at their limits
        if (AppConstants.longCounter == 25) {
            AppConstants.shortCounter = 0;
            AppConstants.mediumCounter = 0;
            AppConstants.longCounter = 0;
        } else {
            // Starting from 0,0,0, the first ten clicks reach 10,10,10 and click 11 clears only
            // shortCounter (0,10,10). Ten more clicks give 10,20,20, and click 22 clears short and
            // medium (0,0,20). Five more reach 5,5,25, and click 28 clears all three. A click that
            // resets a counter never increments any of them.
            if (AppConstants.mediumCounter == 20) {
                AppConstants.shortCounter = 0;
                AppConstants.mediumCounter = 0;
            } else if (AppConstants.shortCounter == 10) {
                AppConstants.shortCounter = 0;
            } else {
                AppConstants.shortCounter = AppConstants.shortCounter + 1;
                AppConstants.mediumCounter = AppConstants.mediumCounter + 1;
                AppConstants.longCounter = AppConstants.longCounter + 1;
            }
        }
    }
}
