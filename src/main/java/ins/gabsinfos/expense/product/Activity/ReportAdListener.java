package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad listener for the report screen. onAdLoaded() calls show() on the ad only when isLoaded() is true. Errors go to
 * the base class unchanged.
 */
class ReportAdListener extends AdListener {
    final ReportActivity activity;
    final InterstitialAd interstitialAd;

    ReportAdListener(ReportActivity activity, InterstitialAd interstitialAd) {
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
