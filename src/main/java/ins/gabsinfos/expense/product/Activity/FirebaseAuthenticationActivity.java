/*
 * Sign-in entry screen. onCreate builds the provider list and launches the FirebaseUI sign-in flow
 * with request code 123. When the interstitial preference is on, it also loads an ad that
 * FirebaseAdListener shows once ready. A successful result triggers a one-time read of the user's
 * node under USERS_NODE, handled by UserDataListener. saveUser writes a new User record with
 * default categories serialized to JSON and reports through FirebaseAuthSuccessListener or
 * FirebaseAuthFailureListener. The auth and database fields are only assigned in onCreate, so
 * saveUser needs onCreate to have run first.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.Model.User;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FirebaseAuthenticationActivity extends AppCompatActivity {
    /**
     * saveUser reads this only to check that someone is signed in before writing.
     */
    private FirebaseAuth auth;
    /**
     * Used by saveUser for the write; onActivityResult calls FirebaseDatabase.getInstance()
     * directly instead.
     */
    private FirebaseDatabase database;
    /**
     * Passed to the sign-in builder by startAuthUi, so it must be assigned before that call.
     */
    List<AuthUI.IdpConfig> authProviders;

    /**
     * Returns the starting category set as one JSON string. It holds nine expense and seven income
     * CategoryModel entries, each a label and colour from string resources with the boolean flag
     * false. Gson serializes the whole CategoryListModel, and the string is stored as the user's
     * categories.
     */
    private String buildDefaultCategoriesJson() {
        CategoryListModel categoryListModel = new CategoryListModel();

        ArrayList<CategoryModel> expenseList = new ArrayList<>();
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_groceries), this.getString(R.string.color_expens_groceries), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_rent), this.getString(R.string.color_expens_rent), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_transportation), this.getString(R.string.color_expens_transportation), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_shopping), this.getString(R.string.color_expens_shopping), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_fees), this.getString(R.string.color_expens_fees), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_donation), this.getString(R.string.color_expens_donation), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_food), this.getString(R.string.color_expens_food), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_loan), this.getString(R.string.color_expens_acc_loan), false));
        expenseList.add(new CategoryModel(this.getString(R.string.label_expense_type_medical), this.getString(R.string.color_expens_medical), false));

        ArrayList<CategoryModel> incomeList = new ArrayList<>();
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_salary), this.getString(R.string.color_income_salary), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_income_from_rent), this.getString(R.string.color_income_income_from_rent), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_interest), this.getString(R.string.color_income_interest), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_pension), this.getString(R.string.color_income_pension), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_work_on_demand), this.getString(R.string.color_income_work_on_demand), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_tax_return), this.getString(R.string.color_income_tax_return), false));
        incomeList.add(new CategoryModel(this.getString(R.string.label_income_type_coupon), this.getString(R.string.color_income_coupon), false));

        categoryListModel.setExpenseCategoryList(expenseList);
        categoryListModel.setIncomeCategoryList(incomeList);
        return new Gson().toJson(categoryListModel);
    }

    /**
     * Stores a new User under USERS_NODE, keyed by user.getUid(), with the default categories attached.
     * It does nothing when auth.getCurrentUser() returns null.
     */
    void saveUser(FirebaseUser user) {
        if (null != auth.getCurrentUser()) {
            // The loading dialog goes up before the asynchronous write, and this method does not
            // dismiss it itself.
            AppUtils.showLoadingDialog(this);

            User newUser = new User();
            // The same user.getUid() value is used as the child key below, so the stored id always
            // matches the node name.
            newUser.setId(user.getUid());
            newUser.setFullName(user.getDisplayName());
            newUser.setEmail(user.getEmail());
            newUser.setCategories(buildDefaultCategoriesJson());

            // setValue replaces the whole node at this key, so anything already stored for this
            // uid is overwritten by the new User.
            database.getReference().child(AppConstants.USERS_NODE)
                    .child(user.getUid())
                    .setValue(newUser)
                    .addOnSuccessListener(new FirebaseAuthSuccessListener(this, newUser))
                    .addOnFailureListener(new FirebaseAuthFailureListener(this));
        }
    }

    /**
     * Makes a new InterstitialAd on each call and starts loading it. FirebaseAdListener shows it
     * from onAdLoaded, so the ad appears over the sign-in flow as soon as it arrives.
     */
    private void loadInterstitialAd() {
        InterstitialAd interstitialAdUnit = new InterstitialAd(this);
        interstitialAdUnit.setAdUnitId(getString(R.string.interstitial_unit_id_for_downloads));
        interstitialAdUnit.setAdListener(new FirebaseAdListener(this, interstitialAdUnit));
        interstitialAdUnit.loadAd(new AdRequest.Builder().build());
    }

    private void startAuthUi() {
        AuthUI.SignInIntentBuilder signInIntentBuilder = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(authProviders).setLogo(R.drawable.img_logo);

        // Request code 123 must match the check in onActivityResult, or the sign-in result is
        // ignored.
        startActivityForResult(signInIntentBuilder.build(), 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code are left to the super call only.
        if (requestCode == 123) {
            IdpResponse response = IdpResponse.fromResultIntent(data);

            // Any result other than RESULT_OK goes to a toast: the error, or, when the user backs
            // out of the sign-in UI (no response), that sign-in was cancelled.
            if (resultCode == RESULT_OK) {
                //Successfully signed in
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // With RESULT_OK but no current user, nothing further happens and no loading
                // dialog is shown.
                if (null != user) {
                    AppUtils.showLoadingDialog(this);

                    // A single-value read, so UserDataListener runs once for this sign-in and does
                    // not keep listening for later changes.
                    FirebaseDatabase.getInstance().getReference().child(AppConstants.USERS_NODE)
                            .child(user.getUid()).addListenerForSingleValueEvent(new UserDataListener(this, user));
                }

            } else if (response == null) {
                Toast.makeText(this, "Sign in cancelled", Toast.LENGTH_LONG).show();
            } else {
                // Sign in failed, show the error message
                Toast.makeText(this, "" + Objects.requireNonNull(response.getError()).getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Order matters here: the providers must be set before startAuthUi reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_activity);

        //Get an instance of auth
        auth = FirebaseAuth.getInstance();

        //Realtime database
        database = FirebaseDatabase.getInstance();

        //Init auth provider
        authProviders = Arrays.asList(new AuthUI.IdpConfig.EmailBuilder().build(),
                new AuthUI.IdpConfig.PhoneBuilder().build(),
                new AuthUI.IdpConfig.FacebookBuilder().build(),
                new AuthUI.IdpConfig.GoogleBuilder().build());


        //Show auth ui
        startAuthUi();

        //Load interstitial ad
        boolean isEnableInterstitialAd = Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE");
        // The ad request starts only after the sign-in UI has been launched.
        if (isEnableInterstitialAd)
            loadInterstitialAd();
    }
}
