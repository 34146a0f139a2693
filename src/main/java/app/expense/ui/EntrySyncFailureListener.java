/*
 * Handles a failed entry upload task: closes the shared loading dialog, logs the exception message
 * under fragment.logTag, and shows that message in a short toast built from the application
 * context, so no activity is needed.
 */
package app.expense.ui;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

class EntrySyncFailureListener implements OnFailureListener {
    final ExpenseEntryFragment fragment;

    EntrySyncFailureListener(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissDialog();
        Log.d(fragment.logTag, "Entry not sync : " + e.getMessage());
        Toast.makeText(DailyIncomeExpenseManagerApplication.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
