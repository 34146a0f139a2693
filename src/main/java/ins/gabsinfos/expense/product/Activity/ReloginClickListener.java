package ins.gabsinfos.expense.product.Activity;

import android.content.DialogInterface;
import android.content.Intent;

import app.expense.util.Preferences;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Runs after a currency update. It calls signOut() on FirebaseAuth, clears all preferences, closes this
 * screen and opens sign-in again.
 */
class ReloginClickListener implements DialogInterface.OnClickListener {
    final CurrencySaveSuccessListener parent;

    ReloginClickListener(CurrencySaveSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();

        FirebaseAuth.getInstance().signOut();
        // This wipes every stored key, including the currency symbol saved just before this dialog
        // appeared.
        Preferences.clear();

        parent.parent.parent.activity.finish();

        Intent intent = new Intent(parent.parent.parent.activity, FirebaseAuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        parent.parent.parent.activity.startActivity(intent);
    }
}
