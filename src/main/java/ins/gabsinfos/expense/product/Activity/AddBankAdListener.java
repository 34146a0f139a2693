package ins.gabsinfos.expense.product.Activity;

class AddBankAdListener extends com.google.android.gms.ads.b_2 {
    final AddBankActivity activity;
    final com.google.android.gms.ads.i_2 adView;

    AddBankAdListener(AddBankActivity activity, com.google.android.gms.ads.i_2 adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void a(int i) {
        super.a(i);
    }

    @Override
    public void d() {
        // Base handling runs first. c() is then called only when b() returns true.
        super.d();
        if (adView.b()) {
            adView.c();
        }
    }
}
