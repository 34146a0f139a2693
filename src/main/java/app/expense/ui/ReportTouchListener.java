/*
 * Consumes every touch on the report root view by returning true, so taps on it go no further.
 */
package app.expense.ui;

import android.view.MotionEvent;
import android.view.View;

class ReportTouchListener implements View.OnTouchListener {
    final ReportFragment fragment;

    ReportTouchListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
