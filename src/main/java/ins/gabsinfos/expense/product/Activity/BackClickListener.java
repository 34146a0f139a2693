/*
 * Click handler that sends any tap on its view to the MoreActivity's onBackPressed, just like the
 * system back key.
 */
package ins.gabsinfos.expense.product.Activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MoreActivity activity;

    BackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
