/*
 * Firebase value listener run during splash startup. It copies an existing boolean node into the
 * KEY_IS_INTERSTITIAL_AD_ENABLE preference, then hides the progress view and continues the
 * activity's startup. Both data and cancellation end in continueStartup(), so startup goes on
 * whether or not the read succeeds.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import app.expense.util.Preferences;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

class SplashAdConfigListener implements ValueEventListener {
    final SplashActivity activity;

    SplashAdConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The flag is written only when exists() is true. Otherwise the stored preference is kept.
        if (dataSnapshot.exists()) {
            Preferences.putBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE", (Boolean) dataSnapshot.getValue());
        }
        activity.progressView.setVisibility(View.GONE);
        activity.continueStartup();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // On cancel, only the progress view and startup steps run, so whatever flag was stored
        // before stays in effect.
        activity.progressView.setVisibility(View.GONE);
        activity.continueStartup();
    }
}
