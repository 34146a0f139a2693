/*
 * Click handler for the second report tab. It checks that tab's radio, resets the tab styling
 * through the activity, and then colours this tab's text and indicator. It also advances the three
 * shared click counters in AppConstants, with the same rules as the other two tab listeners.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.R;

class ReportTabTwoListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportTabTwoListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabTwoRadio.setChecked(true);
        activity.resetTabs();

        // Applied after resetTabs() so this tab keeps its highlight.
        activity.tabTwoText.setTextColor(ContextCompat.getColor(activity, R.color.colorReportTab));
        activity.tabTwoIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorReportTab));

        // Advance the click counters, resetting them at their limits
        if (AppConstants.longCounter == 25) {
            AppConstants.shortCounter = 0;
            AppConstants.mediumCounter = 0;
            AppConstants.longCounter = 0;
        } else {
            // Because the counters are shared statics, clicks on any tab count together. For
            // example, state 9,19,19 becomes 10,20,20 after one click here, and the next click on
            // any tab clears short and medium, giving 0,0,20.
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
