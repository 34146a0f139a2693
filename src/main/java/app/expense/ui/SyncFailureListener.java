/*
 * Handles a failed sync: it closes the shared progress dialog, logs the exception message under
 * the fragment's logTag, and shows that message in a short toast.
 */
package app.expense.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.expense.util.AppUtils;

class SyncFailureListener implements OnFailureListener {
    final ExpenseEntryFragment fragment;

    SyncFailureListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        // The dialog is dismissed first so it does not stay open behind the error toast.
        AppUtils.dismissDialog();
        Log.d(fragment.logTag, "Entry not sync : " + e.getMessage());
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
