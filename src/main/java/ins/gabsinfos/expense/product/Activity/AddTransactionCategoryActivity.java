/*
 * Lets the user view and extend their expense and income categories, then save both to the
 * database. onCreate must run first: it builds the database reference under
 * Users/<uid>/categories, fills two adapters from preferences and wires the add icon. The add icon
 * opens CategoryDialog with the shared colour list. The submit menu item reads both adapters'
 * current lists, serialises them into one CategoryListModel JSON string and writes it, with the
 * result handled by the success and failure listeners.
 */
package ins.gabsinfos.expense.product.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import app.expense.adapter.CategoryAdapter;
import app.expense.adapter.TransactionCategoryAdapter;
import app.expense.dialog.CategoryDialog;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits the user's expense and income categories. Both lists start from their JSON copies in
 * preferences, and submit writes them together to the user's "categories" in the database.
 */
public class AddTransactionCategoryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both adapters hold the lists being edited; submit reads them back with getCategories().
     */
    CategoryAdapter expenseAdapter;
    TransactionCategoryAdapter incomeAdapter;
    /**
     * Set in onCreate; onOptionsItemSelected relies on it already pointing at this user's
     * categories node.
     */
    private DatabaseReference databaseRef;
    /**
     * The same list object goes to the dialog and to its pick listener.
     */
    private ArrayList<String> colorList;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Category");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new AddCategoryBackClickListener(this));
    }

    /**
     * A blank value means no categories; bad JSON is only logged and leaves the list empty.
     */
    private ArrayList<CategoryModel> loadCategories(String key, Type listType) {
        ArrayList<CategoryModel> categories = new ArrayList<>();
        String saved = Preferences.getString(key, "");
        // Whitespace-only text counts as blank, so Gson is never handed an empty document.
        if (saved.trim().length() > 0) {
            try {
                // The TypeToken's Type keeps the generic argument, so Gson builds CategoryModel
                // elements rather than generic maps.
                categories = new Gson().fromJson(saved, listType);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return categories;
    }

    private void setupList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id_for_chart));
        // The listener gets the ad instance itself, so it can act on that ad once loading ends.
        interstitialAd.setAdListener(new AddCategoryAdListener(this, interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transaction_category);
        // Needs a signed-in user: getCurrentUser() is dereferenced directly, so a null user would
        // throw here.
        databaseRef = FirebaseDatabase.getInstance().getReference().child(AppConstants.USERS_NODE)
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("categories");
        setupToolbar();

        // Expense and income lists use separate preference keys and separate type tokens, one per
        // list.
        expenseAdapter = new CategoryAdapter(this, loadCategories("KEY_EXPENSE_CATEGORY", new ExpenseCategoryTypeToken(this).getType()));
        setupList(R.id.rv_expense_category, expenseAdapter);
        incomeAdapter = new TransactionCategoryAdapter(this, loadCategories("KEY_INCOME_CATEGORY", new IncomeCategoryTypeToken(this).getType()));
        setupList(R.id.rv_income_category, incomeAdapter);

        // Copied into an ArrayList because Arrays.asList gives a fixed-size view.
        colorList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.category_colors)));
        findViewById(R.id.iv_add_category).setOnClickListener(this);

        // getBoolean defaults to false, so no ad loads until this flag has been stored as true.
        if (Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE")) {
            loadInterstitialAd();
        }
    }

    @Override
    public void onClick(View v) {
        // The add icon opens the dialog; CategoryColorPickListener adds what it returns.
        new CategoryDialog(this, colorList, new CategoryColorPickListener(this, colorList)).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_category, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_submit) {
            if (AppUtils.isNetworkAvailable(this)) {
                // The loading dialog cannot be cancelled; it stays until dismissDialog() is
                // called.
                AppUtils.showLoadingDialog(this);
                // Stored as one string, the form that sign-in reads back into CategoryListModel.
                CategoryListModel categoryListModel = new CategoryListModel();
                categoryListModel.setExpenseCategoryList(expenseAdapter.getCategories());
                categoryListModel.setIncomeCategoryList(incomeAdapter.getCategories());
                // Both lists go in one setValue call, so the stored string always holds the
                // expense and income lists together.
                databaseRef.setValue(new Gson().toJson(categoryListModel))
                        .addOnSuccessListener(new AddCategorySuccessListener(this))
                        .addOnFailureListener(new AddCategoryFailureListener(this));
            } else {
                // With no connection nothing is written; the edited lists stay only in the
                // adapters.
                AppUtils.showConnectionError(this);
            }
        }
        // Returns true for every item, so any other menu item is also reported as handled.
        return true;
    }
}
