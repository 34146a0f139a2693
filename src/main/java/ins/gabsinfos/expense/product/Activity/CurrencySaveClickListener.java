/*
 * Handles a tap on the currency dialog's save button. It trims the typed symbol and, if it is
 * non-empty and the network is up, shows a loading dialog. It then writes the symbol to the
 * signed-in user's database node. The outcome goes to CurrencySaveSuccessListener, which gets the
 * symbol, or to CurrencyUpdateFailureListener. Both of these dismiss the loading dialog.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;
import android.widget.Toast;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Objects;

class CurrencySaveClickListener implements View.OnClickListener {
    final CurrencyDialogShowListener parent;

    CurrencySaveClickListener(CurrencyDialogShowListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Trimming means input made only of spaces counts as empty and gets the "Enter your
        // currency first." toast.
        String currency = parent.currencyInput.getText().toString().trim();
        if (currency.length() > 0) {
            if (AppUtils.isNetworkAvailable(parent.activity)) {
                // updateChildren replaces only the keys in this map, so the user's other fields
                // stay as stored.
                HashMap<String, Object> map = new HashMap<>();
                map.put("currencySymbol", currency);

                AppUtils.showLoadingDialog(parent.activity);

                // Writes to the current user's node, keyed by the same id as saveUser.
                // requireNonNull throws if getCurrentUser() returns no user.
                FirebaseDatabase.getInstance().getReference().child(AppConstants.USERS_NODE)
                        .child(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())
                        .updateChildren(map)
                        .addOnSuccessListener(new CurrencySaveSuccessListener(this, currency))
                        .addOnFailureListener(new CurrencyUpdateFailureListener(this));

            } else {
                // Without a connection nothing is written and the currency dialog stays open for
                // another try.
                AppUtils.showConnectionError(parent.activity);
            }
        } else {
            Toast.makeText(parent.activity, "Enter your currency first.", Toast.LENGTH_SHORT).show();
        }
    }
}
