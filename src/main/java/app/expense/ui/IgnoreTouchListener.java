/*
 * Consumes every touch on the view it is set on by returning true, so those events go no further.
 */
package app.expense.ui;

import android.view.MotionEvent;
import android.view.View;

class IgnoreTouchListener implements View.OnTouchListener {
    final ReportListFragment fragment;

    IgnoreTouchListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
