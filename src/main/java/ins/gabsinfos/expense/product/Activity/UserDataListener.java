package ins.gabsinfos.expense.product.Activity;

import android.content.Intent;
import android.widget.Toast;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import ins.gabsinfos.expense.product.Model.BankModel;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Handles the one-time read of the signed-in user's database record. If the record exists, it
 * caches the bank list, categories, admin flag, name and currency symbol in Preferences, where
 * AddBankActivity later reads KEY_BANK_NAME_LIST. It then opens the next screen and finishes the
 * authentication activity. If the record is missing, it asks the activity to save the user. Both
 * outcomes first dismiss the loading dialog.
 */
class UserDataListener implements ValueEventListener {
    final FirebaseAuthenticationActivity activity;
    final FirebaseUser authUser;

    UserDataListener(FirebaseAuthenticationActivity activity, FirebaseUser authUser) {
        this.activity = activity;
        this.authUser = authUser;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissDialog();
        if (dataSnapshot.exists()) {
            User user = dataSnapshot.getValue(User.class);
            // Banks are stored remotely as a single JSON string, the one AddBankActivity writes on
            // submit.
            String bankJson = user.getBank();
            ArrayList<BankModel> bankList = new ArrayList<>();
            // A null, blank or unparsable value leaves bankList empty.
            if (bankJson != null && bankJson.trim().length() > 0) {
                try {
                    Type bankListType = new BankListTypeToken(this).getType();
                    bankList = new Gson().fromJson(bankJson, bankListType);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // An empty list is stored as "", which AddBankActivity treats as no saved banks.
            // Otherwise the parsed list is re-serialized.
            if (bankList.size() > 0) {
                Preferences.putString("KEY_BANK_NAME_LIST", new Gson().toJson(bankList));
            } else {
                Preferences.putString("KEY_BANK_NAME_LIST", "");
            }

            // Gson returns null for null input, so when the record has no categories the two
            // category preferences keep their previous values.
            CategoryListModel categoryListModel = new Gson().fromJson(user.getCategories(), CategoryListModel.class);
            if (categoryListModel != null) {
                Preferences.putString("KEY_EXPENSE_CATEGORY", new Gson().toJson(categoryListModel.getExpenseCategoryList()));
                Preferences.putString("KEY_INCOME_CATEGORY", new Gson().toJson(categoryListModel.getIncomeCategoryList()));
            }
            Preferences.putBoolean("KEY_IS_ADMIN_USER", user.isAdminUser());
            Preferences.putString("KEY_USER_NAME", user.getFullName());
            Preferences.putString("KEY_CURRENCY_TYPE", user.getCurrencySymbol());
            // Once the welcome screen has been shown, the user goes straight to DashboardActivity.
            // Otherwise MoreActivity opens.
            if (Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN")) {
                activity.startActivity(new Intent(activity, DashboardActivity.class));
            } else activity.startActivity(new Intent(activity, MoreActivity.class));
            // Finishing the authentication activity keeps the back button from returning to it.
            activity.finish();
        } else activity.saveUser(authUser);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read only dismisses the dialog and shows the error. The user stays on the
        // authentication screen.
        AppUtils.dismissDialog();
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
