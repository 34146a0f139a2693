/*
 * Runs when a task succeeds: it dismisses the shared progress dialog, flips the stored
 * interstitial-ad flag in Preferences, reads it back, and reports the new state by a toast and by
 * retitling one item of the activity's options menu.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.MenuItem;
import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.android.gms.tasks.OnSuccessListener;

import ins.gabsinfos.expense.product.R;

class AdsToggleSuccessListener implements OnSuccessListener<Void> {

    final DashboardActivity activity;

    AdsToggleSuccessListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void ignored) {
        AppUtils.dismissDialog();
        boolean isAdEnabled = Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE");
        isAdEnabled = !isAdEnabled;
        Preferences.putBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE", isAdEnabled);
        // The flag is read again after writing so the toast and the menu title show the value
        // Preferences now holds.
        isAdEnabled = Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE");
        if (isAdEnabled)
            Toast.makeText(activity, "Interstitial Ads Enabled.", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(activity, "Interstitial Ads Disabled.", Toast.LENGTH_LONG).show();
        if (activity.optionsMenu != null) {
            // Index 5 is the sixth menu item, so the options menu must hold at least six items for
            // this lookup to succeed.
            MenuItem item = activity.optionsMenu.getMenu().getItem(5);
            item.setTitle(isAdEnabled ? activity.getString(R.string.menu_item_interstitial_ad_ON) : activity.getString(R.string.menu_item_interstitial_ad_OFF));
        }
    }
}
