package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad listener for the sign-in screen. onAdLoaded() calls show() on the ad only when isLoaded() is true. Errors go to
 * the base class unchanged.
 */
class FirebaseAdListener extends AdListener {
    final FirebaseAuthenticationActivity activity;
    final InterstitialAd interstitialAd;

    FirebaseAdListener(FirebaseAuthenticationActivity activity, InterstitialAd interstitialAd) {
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
