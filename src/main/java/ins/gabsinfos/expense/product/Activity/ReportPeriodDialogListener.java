/*
 * Quarter picker callback for the report screen. It shows the name from AppConstants.quarterNames
 * at the chosen index and stores a matching period key in selectedPeriod.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;

import app.expense.util.AppConstants;

class ReportPeriodDialogListener implements DialogInterface.OnClickListener {
    final ReportActivity activity;

    ReportPeriodDialogListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.periodText.setText(AppConstants.quarterNames[which]);
        // Index 0..3 maps to "first".."fourth"; for example, picking the third entry (index 2)
        // stores "third". Any other index updates only the label.
        if (which == 0) {
            activity.selectedPeriod = "first";
        } else if (which == 1) {
            activity.selectedPeriod = "second";
        } else if (which == 2) {
            activity.selectedPeriod = "third";
        } else if (which == 3) {
            activity.selectedPeriod = "fourth";
        }
    }
}
