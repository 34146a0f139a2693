package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import app.expense.util.Preferences;

class SplashAdConfigListener implements com.google.firebase.database.x {
    final SplashActivity activity;

    SplashAdConfigListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.firebase.database.c_2 dataSnapshot) {
        // The flag is written only when a() is true. Otherwise the stored preference is kept.
        if (dataSnapshot.a()) {
            Preferences.putBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE", (Boolean) dataSnapshot.e());
        }
        activity.progressView.setVisibility(View.GONE);
        activity.continueStartup();
    }

    @Override
    public void a(com.google.firebase.database.d_2 databaseError) {
        // A read error continues startup the same way, so this listener never leaves the splash
        // waiting.
        activity.progressView.setVisibility(View.GONE);
        activity.continueStartup();
    }
}
