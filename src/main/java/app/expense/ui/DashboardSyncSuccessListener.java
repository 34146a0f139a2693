package app.expense.ui;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

import app.expense.util.AppUtils;

/**
 * Only a DashboardActivity host is told about the synced entry; other hosts just get the dialog
 * dismissed.
 */
class DashboardSyncSuccessListener implements d.d.b.b.j.g_2<Void> {
    final ExpenseEntryFragment fragment;

    DashboardSyncSuccessListener(ExpenseEntryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void a(Void aVoid) {
        AppUtils.dismissDialog();
        if(fragment.o() != null && fragment.o() instanceof DashboardActivity){
            ((DashboardActivity) fragment.o()).onEntrySynced();
        }
    }
}
