/*
 * Runs after the currency write succeeds. It dismisses the loading dialog and the currency dialog,
 * shows the new symbol on the More screen and stores it under KEY_CURRENCY_TYPE. The next step
 * depends on KEY_IS_WELCOME_SCREEN_SHOWN. When that flag is false, the action label is renamed and
 * a toast confirms the change. Otherwise a blocking dialog asks the user to log in again through
 * ReloginClickListener.
 */
package ins.gabsinfos.expense.product.Activity;

import android.app.Dialog;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.android.gms.tasks.OnSuccessListener;

import ins.gabsinfos.expense.product.R;

class CurrencySaveSuccessListener implements OnSuccessListener<Void> {
    final CurrencySaveClickListener parent;
    final String currency;

    CurrencySaveSuccessListener(CurrencySaveClickListener parent, String currency) {
        this.parent = parent;
        this.currency = currency;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissDialog();
        parent.parent.dialog.dismiss();
        parent.parent.activity.currencySymbolText.setText(currency);

        // Keeps the local preference in step with the value just written to the database.
        Preferences.putString("KEY_CURRENCY_TYPE", currency);

        boolean isWelcomeScreenShown = Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN");
        if (!isWelcomeScreenShown) {
            parent.parent.activity.currencyActionText.setText("Update currency symbol");
            Toast.makeText(parent.parent.activity, "Your currency symbol has been set successfully.", Toast.LENGTH_SHORT).show();

        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(parent.parent.activity);
            dialogBuilder.setTitle("Success");
            dialogBuilder.setMessage("Your currency symbol has been updated successfully. Please login again.");
            dialogBuilder.setPositiveButton(parent.parent.activity.getString(R.string.action_re_login),
                    new ReloginClickListener(this));

            Dialog alertDialog = dialogBuilder.create();
            // Not cancelable, so back or an outside tap cannot close it; the re-login button is
            // the only way out.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }
}
