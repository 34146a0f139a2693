package app.expense.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * The fragment reference is stored but never read; only the touch-consuming result matters.
 */
class SummaryTouchListener implements View.OnTouchListener {
    final ReportSummaryFragment summaryFragment;

    SummaryTouchListener(ReportSummaryFragment summaryFragment) {
        this.summaryFragment = summaryFragment;
    }

    // Consumes every touch so it does not reach the views underneath.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
