/*
 * Click handler for the third report tab. It checks that tab's radio, resets the tab styling
 * through the activity, and then colours this tab's text and indicator. It also steps the click
 * counters that all three tab listeners share through AppConstants.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.R;

class ReportTabThreeListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportTabThreeListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabThreeRadio.setChecked(true);
        activity.resetTabs();

        // These colour calls come after resetTabs(), so the reset does not override them.
        activity.tabThreeText.setTextColor(ContextCompat.getColor(activity, R.color.colorReportTab));
        activity.tabThreeIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorReportTab));

        // Advance the click counters, resetting them at their limits
        if (AppConstants.longCounter == 25) {
            AppConstants.shortCounter = 0;
            AppConstants.mediumCounter = 0;
            AppConstants.longCounter = 0;
        } else {
            // longCounter is checked first, so at 25 a full reset wins even if mediumCounter is 20
            // or shortCounter is 10. Below that, mediumCounter at 20 clears short and medium but
            // keeps longCounter, so from 0,0,0 longCounter reaches 25 on the 27th click and the
            // 28th click clears everything.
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
