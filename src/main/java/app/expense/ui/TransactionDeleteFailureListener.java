/*
 * On a failed transaction delete, closes the shared loading dialog and toasts the exception
 * message using the fragment's activity, leaving the list as it was.
 */
package app.expense.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.expense.util.AppUtils;

class TransactionDeleteFailureListener implements OnFailureListener {
    final HomeFragment fragment;

    TransactionDeleteFailureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissDialog();
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
