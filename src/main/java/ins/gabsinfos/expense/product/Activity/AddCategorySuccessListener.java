package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

class AddCategorySuccessListener implements d.d.b.b.j.g_2<Void> {
    final AddTransactionCategoryActivity activity;

    AddCategorySuccessListener(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Void aVoid) {
        // Both lists are saved together, even if only one changed, and only after the submit
        // succeeded.
        Preferences.putString("KEY_EXPENSE_CATEGORY", new d.d.d.p().a(activity.expenseAdapter.getItems()));
        Preferences.putString("KEY_INCOME_CATEGORY", new d.d.d.p().a(activity.incomeAdapter.getItems()));
        Toast.makeText(activity, "Categories updated successfully.", Toast.LENGTH_SHORT).show();
        AppUtils.dismissDialog();
        // Leaves the screen after the toast and the dialog dismissal.
        activity.onBackPressed();
    }
}
