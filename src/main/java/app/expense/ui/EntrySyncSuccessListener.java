package app.expense.ui;

import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

/**
 * Success path when saving an entry. It closes the loading dialog and notifies DashboardActivity.
 */
class EntrySyncSuccessListener implements d.d.b.b.j.g_2<Void> {
    final TransactionEntryFragment fragment;

    EntrySyncSuccessListener(TransactionEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Void aVoid) {
        AppUtils.dismissDialog();
        // When o() is not a DashboardActivity, only the dialog is closed.
        if (fragment.o() != null && fragment.o() instanceof DashboardActivity) {
            ((DashboardActivity) fragment.o()).onEntrySynced();
        }
    }
}
