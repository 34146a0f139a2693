/*
 * Failure callback for the delete task: it dismisses the progress dialog through AppUtils and
 * shows the exception message in a short toast, leaving the totals and the list unchanged.
 */
package app.expense.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.expense.util.AppUtils;

class DeleteFailureListener implements OnFailureListener {
    final HomeFragment fragment;

    DeleteFailureListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissDialog();
        Toast.makeText(fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
