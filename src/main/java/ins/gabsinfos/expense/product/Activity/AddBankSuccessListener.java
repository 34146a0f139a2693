/*
 * Success callback for the bank-list submit task. It saves the adapter's current banks as JSON
 * under KEY_BANK_NAME_LIST, confirms with a toast, closes the progress dialog and leaves the
 * screen.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

class AddBankSuccessListener implements OnSuccessListener<Void> {
    final AddBankActivity activity;

    AddBankSuccessListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // The stored copy is written only after the task succeeds; the failure path writes
        // nothing, so on failure the earlier saved list remains.
        Preferences.putString("KEY_BANK_NAME_LIST", new Gson().toJson(activity.bankAdapter.getBanks()));
        Toast.makeText(activity, "Bank names updated successfully.", Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
        activity.onBackPressed();
    }
}
