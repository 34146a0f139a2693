package ins.gabsinfos.expense.product.Activity;

class AddCategoryAdListener extends com.google.android.gms.ads.AdListener {
    final AddTransactionCategoryActivity activity;
    final com.google.android.gms.ads.InterstitialAd adView;

    AddCategoryAdListener(AddTransactionCategoryActivity activity, com.google.android.gms.ads.InterstitialAd adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        // Same as on the bank screen: base handling first, then show() only when isLoaded() returns true.
        super.onAdLoaded();
        if (adView.isLoaded()) {
            adView.show();
        }
    }
}
