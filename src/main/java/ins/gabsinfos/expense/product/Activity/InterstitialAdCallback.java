package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.i_2;

/**
 * Keeps the ad instance that was passed in so d() acts on that same object. a(int) only forwards
 * to super.
 */
class InterstitialAdCallback extends b_2 {

    final DashboardActivity activity;
    final i_2 interstitialAd;

    InterstitialAdCallback(DashboardActivity activity, i_2 interstitialAd) {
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
