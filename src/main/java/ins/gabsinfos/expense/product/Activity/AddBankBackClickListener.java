/*
 * Click handler that sends any tap on its view to AddBankActivity.onBackPressed(), so the tap acts
 * like the system back action.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class AddBankBackClickListener implements View.OnClickListener {
    final AddBankActivity activity;

    AddBankBackClickListener(AddBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
