package ins.gabsinfos.expense.product.Activity;

class AddCategoryAdListener extends com.google.android.gms.ads.b_2 {
    final AddTransactionCategoryActivity activity;
    final com.google.android.gms.ads.i_2 adView;

    AddCategoryAdListener(AddTransactionCategoryActivity activity, com.google.android.gms.ads.i_2 adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        // Same as on the bank screen: base handling first, then c() only when b() returns true.
        super.d();
        if (adView.b()) {
            adView.c();
        }
    }
}
