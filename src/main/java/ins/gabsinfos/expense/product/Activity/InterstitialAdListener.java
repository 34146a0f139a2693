/*
 * Listener for an interstitial opened from DownloadsActivity that shows the ad as soon as it
 * loads. A failed load only calls the base implementation, so nothing is shown.
 */
package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Tied to one interstitial instance; onAdLoaded() calls show() on it only when isLoaded() returns true.
 */
class InterstitialAdListener extends AdListener {
    final DownloadsActivity activity;
    final InterstitialAd interstitialAd;

    InterstitialAdListener(DownloadsActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
