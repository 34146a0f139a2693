/*
 * Forwards a click to the hosting activity's handleEntryClick(), but only while the fragment is
 * attached to a DashboardActivity.
 */
package app.expense.ui;

import android.view.View;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

class DashboardClickListener  implements View.OnClickListener {
    final ExpenseEntryFragment fragment;

    DashboardClickListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Guards the cast: if the fragment is detached or has another host activity, the click
        // does nothing.
        if(fragment.getActivity() != null && fragment.getActivity() instanceof DashboardActivity){
            ((DashboardActivity) fragment.getActivity()).handleEntryClick();
        }
    }
}
