package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;

class AddCategoryFailureListener implements d.d.b.b.j.f_2 {
    final AddTransactionCategoryActivity activity;

    AddCategoryFailureListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Exception e) {
        e.printStackTrace();
        Toast.makeText(activity, "Failed to submit : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        // Clears the dialog so the screen is usable again. The stored categories are not
        // rewritten.
        AppUtils.dismissDialog();
    }
}
