package app.expense.ui;

import android.view.View;

/**
 * Layout listener added with the fragment's root view; it only removes itself after the first
 * layout pass.
 */
class SummaryLayoutListener implements View.OnLayoutChangeListener {
    final ReportSummaryFragment fragment;

    SummaryLayoutListener(ReportSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
    }
}
