/*
 * Click handler that asks DashboardActivity to show its menu at the clicked view's x and y, which
 * are relative to the view's parent. It does nothing when the fragment is detached or hosted by
 * another activity type.
 */
package app.expense.ui;

import android.view.View;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

class PositionClickListener implements View.OnClickListener {
    final DashboardTabFragment fragment;

    PositionClickListener(DashboardTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null && fragment.getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) fragment.getActivity()).showMenuAt(v.getX(), v.getY());
        }
    }
}
