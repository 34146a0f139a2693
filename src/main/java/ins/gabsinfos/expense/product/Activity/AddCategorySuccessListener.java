package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

class AddCategorySuccessListener implements com.google.android.gms.tasks.OnSuccessListener<Void> {
    final AddTransactionCategoryActivity activity;

    AddCategorySuccessListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid) {
        // Both lists are saved together, even if only one changed, and only after the submit
        // succeeded.
        Preferences.putString("KEY_EXPENSE_CATEGORY", new com.google.gson.Gson().toJson(activity.expenseAdapter.getCategories()));
        Preferences.putString("KEY_INCOME_CATEGORY", new com.google.gson.Gson().toJson(activity.incomeAdapter.getCategories()));
        Toast.makeText(activity, "Categories updated successfully.", Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
        // Leaves the screen after the toast and the dialog dismissal.
        activity.onBackPressed();
    }
}
