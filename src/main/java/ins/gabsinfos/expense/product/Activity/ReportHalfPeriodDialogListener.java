/*
 * Half-year picker callback for the report screen. It shows the chosen name from
 * AppConstants.halfYearNames and sets the period key the activity reads.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;

import app.expense.util.AppConstants;

class ReportHalfPeriodDialogListener implements DialogInterface.OnClickListener {
    final ReportActivity activity;

    ReportHalfPeriodDialogListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.periodText.setText(AppConstants.halfYearNames[which]);

        // Only indexes 0 and 1 set a key; any other index changes the label but leaves
        // selectedPeriod as it was.
        if (which == 0) {
            activity.selectedPeriod = "first_half";
        } else if (which == 1) {
            activity.selectedPeriod = "second_half";
        }
    }
}
