/*
 * Runs after a successful authentication task. It closes the progress dialog and resets the stored
 * bank name list. It then restores the income and expense category lists from the user's JSON
 * categories, records the name and currency and clears the admin flag. Finally it opens the next
 * screen and finishes the authentication activity.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.User;

class FirebaseAuthSuccessListener implements OnSuccessListener<Void> {
    final FirebaseAuthenticationActivity activity;
    final User user;

    FirebaseAuthSuccessListener(FirebaseAuthenticationActivity activity, User user) {
        super();
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissDialog();
        Preferences.putString("KEY_BANK_NAME_LIST", "");
        // Gson returns null for null or empty JSON, so the category keys are updated only when the
        // user has parseable categories; otherwise their previous values are kept.
        CategoryListModel categoryListModel = new Gson().fromJson(user.getCategories(), CategoryListModel.class);
        if (categoryListModel != null) {
            Preferences.putString("KEY_EXPENSE_CATEGORY", new Gson().toJson(categoryListModel.getExpenseCategoryList()));
            Preferences.putString("KEY_INCOME_CATEGORY", new Gson().toJson(categoryListModel.getIncomeCategoryList()));
        }
        Preferences.putBoolean("KEY_IS_ADMIN_USER", false);
        Preferences.putString("KEY_USER_NAME", user.getFullName());
        Preferences.putString("KEY_CURRENCY_TYPE", user.getCurrencySymbol());
        // A user who has already seen the welcome screen goes to the dashboard, and anyone else
        // goes to MoreActivity.
        if (Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN")) {
            activity.startActivity(new Intent(activity, DashboardActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MoreActivity.class));
        }
        // Finishing removes the authentication screen from the back stack, so pressing back does
        // not return to it.
        activity.finish();
    }
}
