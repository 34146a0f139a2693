package ins.gabsinfos.expense.product.Activity;

/**
 * Tied to one interstitial instance; d() calls c() on it only when b() returns true.
 */
class InterstitialAdListener extends com.google.android.gms.ads.b_2 {
    final DownloadsActivity activity;
    final com.google.android.gms.ads.i_2 interstitialAd;

    InterstitialAdListener(DownloadsActivity activity, com.google.android.gms.ads.i_2 interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        super.d();
        if (interstitialAd.b()) {
            interstitialAd.c();
        }
    }
}
