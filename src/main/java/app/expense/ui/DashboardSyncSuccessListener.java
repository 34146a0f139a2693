/*
 * On a successful sync task, closes the shared progress dialog through AppUtils and then notifies
 * a DashboardActivity host through onEntrySynced().
 */
package app.expense.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;

import app.expense.util.AppUtils;

class DashboardSyncSuccessListener implements OnSuccessListener<Void> {
    final ExpenseEntryFragment fragment;

    DashboardSyncSuccessListener(ExpenseEntryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The dialog closes before the host check, so it is dismissed even if the fragment was
        // detached while the sync ran.
        AppUtils.dismissDialog();
        if(fragment.getActivity() != null && fragment.getActivity() instanceof DashboardActivity){
            ((DashboardActivity) fragment.getActivity()).onEntrySynced();
        }
    }
}
