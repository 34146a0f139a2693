package ins.gabsinfos.expense.product.Activity;

/**
 * Ad listener for the sign-in screen. d() calls c() on the ad only when b() is true. Errors go to
 * the base class unchanged.
 */
class FirebaseAdListener extends com.google.android.gms.ads.b_2 {
    final FirebaseAuthenticationActivity activity;
    final com.google.android.gms.ads.i_2 interstitialAd;

    FirebaseAdListener(FirebaseAuthenticationActivity activity, com.google.android.gms.ads.i_2 interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
    }

    @Override
    public void d() {
        super.d();
        if (interstitialAd.b()) {
            interstitialAd.c();
        }
    }
}
