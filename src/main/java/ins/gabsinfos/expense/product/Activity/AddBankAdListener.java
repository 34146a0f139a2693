package ins.gabsinfos.expense.product.Activity;

class AddBankAdListener extends com.google.android.gms.ads.AdListener {
    final AddBankActivity activity;
    final com.google.android.gms.ads.InterstitialAd adView;

    AddBankAdListener(AddBankActivity activity, com.google.android.gms.ads.InterstitialAd adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        // Base handling runs first. show() is then called only when isLoaded() returns true.
        super.onAdLoaded();
        if (adView.isLoaded()) {
            adView.show();
        }
    }
}
