/*
 * Click handler that sends any tap on its view to AddTransactionCategoryActivity.onBackPressed(),
 * so the tap behaves like the system back action.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class AddCategoryBackClickListener implements View.OnClickListener {
    final AddTransactionCategoryActivity activity;

    AddCategoryBackClickListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
