package app.expense.ui;

import android.view.View;

/**
 * Layout listener added with the fragment's root view; it only removes itself after the first
 * layout pass.
 */
class ReportLayoutChangeListener implements View.OnLayoutChangeListener {
    final ReportFragment fragment;

    ReportLayoutChangeListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
    }
}
