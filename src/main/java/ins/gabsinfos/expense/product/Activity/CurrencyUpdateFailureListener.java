/*
 * Failure path of the currency write. It hides the loading dialog and toasts the exception
 * message, leaving the currency dialog open so the user can retry.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

import com.google.android.gms.tasks.OnFailureListener;

class CurrencyUpdateFailureListener implements OnFailureListener {
    final CurrencySaveClickListener parent;

    CurrencyUpdateFailureListener(CurrencySaveClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.dismissDialog();
        Toast.makeText(parent.parent.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
