/*
 * Ad listener for the bank screen that keeps the activity and the interstitial passed in at
 * construction and shows the ad as soon as it finishes loading. A failed load only reaches the
 * base handler, so no ad is shown and this class makes no retry.
 */
package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AddBankAdListener extends AdListener {
    final AddBankActivity activity;
    final InterstitialAd interstitialAd;

    AddBankAdListener(AddBankActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        // Base handling runs first. show() is then called only when isLoaded() returns true.
        super.onAdLoaded();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
