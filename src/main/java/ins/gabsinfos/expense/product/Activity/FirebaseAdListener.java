package ins.gabsinfos.expense.product.Activity;

/**
 * Ad listener for the sign-in screen. onAdLoaded() calls show() on the ad only when isLoaded() is true. Errors go to
 * the base class unchanged.
 */
class FirebaseAdListener extends com.google.android.gms.ads.AdListener {
    final FirebaseAuthenticationActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;

    FirebaseAdListener(FirebaseAuthenticationActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd) {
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
