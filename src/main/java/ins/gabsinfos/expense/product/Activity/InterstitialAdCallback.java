package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps the ad instance that was passed in so onAdLoaded() acts on that same object. onAdFailedToLoad(int) only forwards
 * to super.
 */
class InterstitialAdCallback extends AdListener {

    final DashboardActivity activity;
    final InterstitialAd interstitialAd;

    InterstitialAdCallback(DashboardActivity activity, InterstitialAd interstitialAd) {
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
