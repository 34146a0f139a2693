package ins.gabsinfos.expense.product.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AddCategoryAdListener extends AdListener {
    final AddTransactionCategoryActivity activity;
    final InterstitialAd interstitialAd;

    AddCategoryAdListener(AddTransactionCategoryActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        // Same as on the bank screen: base handling first, then show() only when isLoaded() returns true.
        super.onAdLoaded();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
