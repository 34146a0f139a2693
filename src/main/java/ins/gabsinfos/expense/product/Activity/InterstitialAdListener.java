package ins.gabsinfos.expense.product.Activity;

/**
 * Tied to one interstitial instance; onAdLoaded() calls show() on it only when isLoaded() returns true.
 */
class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final DownloadsActivity activity;
    final com.google.android.gms.ads.InterstitialAd interstitialAd;

    InterstitialAdListener(DownloadsActivity activity, com.google.android.gms.ads.InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
