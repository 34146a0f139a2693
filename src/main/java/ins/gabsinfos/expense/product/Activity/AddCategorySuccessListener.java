/*
 * Success callback for the category submit task. It saves both adapters' lists as JSON, confirms
 * with a toast, closes the progress dialog and leaves the screen.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

class AddCategorySuccessListener implements OnSuccessListener<Void> {
    final AddTransactionCategoryActivity activity;

    AddCategorySuccessListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Expense and income lists go under separate keys and are serialized from the adapters at
        // this moment, so categories added through CategoryColorPickListener are included in what
        // gets stored.
        Preferences.putString("KEY_EXPENSE_CATEGORY", new Gson().toJson(activity.expenseAdapter.getCategories()));
        Preferences.putString("KEY_INCOME_CATEGORY", new Gson().toJson(activity.incomeAdapter.getCategories()));
        Toast.makeText(activity, "Categories updated successfully.", Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
        activity.onBackPressed();
    }
}
