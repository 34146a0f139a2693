/*
 * Handles a successful entry upload task by closing the shared loading dialog and then notifying
 * the hosting DashboardActivity through onEntrySynced; the dialog is closed first, before the
 * activity is checked.
 */
package app.expense.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

class EntrySyncSuccessListener implements OnSuccessListener<Void> {
    final ExpenseEntryFragment fragment;

    EntrySyncSuccessListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissDialog();
        // When getActivity() is not a DashboardActivity, only the dialog is closed.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) fragment.getActivity()).onEntrySynced();
        }
    }
}
