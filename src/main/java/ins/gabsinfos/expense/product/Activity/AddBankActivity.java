/*
 * Manages the signed-in user's list of bank names. It loads the list saved as JSON under
 * KEY_BANK_NAME_LIST in Preferences into the adapter, and lets the user append names, rejecting
 * any name that matches an existing one regardless of case. The submit menu item serializes the
 * whole adapter list to one JSON string and writes it under the user's bank node in the Firebase
 * Realtime Database. onCreate must call initFirebase before the user can submit, because submit
 * writes through databaseRef.
 */
package ins.gabsinfos.expense.product.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.BankAdapter;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import ins.gabsinfos.expense.product.Model.BankModel;
import ins.gabsinfos.expense.product.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddBankActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The adapter's list is the working copy: onClick checks it for duplicates and appends to it,
     * and submit serializes it.
     */
    BankAdapter bankAdapter;
    /**
     * Set once in initFirebase to the node USER_DATA/<uid>/bank.
     */
    DatabaseReference databaseRef;
    private EditText bankNameInput;

    /**
     * Needs a signed-in user, because getCurrentUser() returns null when nobody is signed in and
     * the getUid() call would then throw.
     */
    private void initFirebase() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        DatabaseReference userDataRef = databaseReference.child(AppConstants.USER_DATA);
        String userId = firebaseAuth.getCurrentUser().getUid();
        databaseRef = userDataRef.child(userId).child("bank");
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Bank");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new AddBankBackClickListener(this));
    }

    private void setupRecyclerView() {
        ArrayList<BankModel> banks = new ArrayList<>();
        String savedBanks = Preferences.getString("KEY_BANK_NAME_LIST", "");
        // A blank or whitespace-only string means no saved list, so parsing is skipped and the
        // adapter starts empty.
        if (savedBanks.trim().length() > 0) {
            try {
                // Gson needs the full generic type through a type token; without it, type erasure
                // would make it build maps instead of BankModel elements.
                Type listType = new AddBankListTypeToken(this).getType();
                banks = new Gson().fromJson(savedBanks, listType);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        RecyclerView recyclerView = findViewById(R.id.rv_bank_name);
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        bankAdapter = new BankAdapter(this, banks);
        recyclerView.setAdapter(bankAdapter);

        // onClick reads bankNameInput, so it has to be bound here before the add button gets its
        // listener.
        bankNameInput = findViewById(R.id.et_bank_name);
        ImageView addBank = findViewById(R.id.iv_add_bank);
        addBank.setOnClickListener(this);
    }

    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id_for_chart));

        // The listener gets the ad instance so it can act on that same ad once loading ends.
        interstitialAd.setAdListener(new AddBankAdListener(this, interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_bank) {
            // The name is trimmed before the checks, so whitespace-only input counts as empty, and
            // " savings " is stored and compared as "savings".
            String bankName = bankNameInput.getText().toString().trim();
            if (!bankName.isEmpty()) {
                BankModel bankModel = new BankModel();
                bankModel.setBankName(bankName);
                boolean isBankExist = false;
                // With a null or empty list there is nothing to clash with, so the else branch
                // adds the name directly. Otherwise every entry is compared with equalsIgnoreCase:
                // if "Savings" exists, typing "savings" shows the toast and the text stays in the
                // field.
                if (bankAdapter.getBanks() != null && bankAdapter.getBanks().size() > 0) {
                    for (int i = 0, bankSize = bankAdapter.getBanks().size(); i < bankSize; i++) {
                        BankModel model = bankAdapter.getBanks().get(i);
                        if (model.getBankName().equalsIgnoreCase(bankName)) {
                            isBankExist = true;
                            break;
                        }
                    }
                    if (!isBankExist) {
                        bankAdapter.addBank(bankModel);
                        // The field is cleared only after a successful add, so a rejected name
                        // stays in place for editing.
                        bankNameInput.getText().clear();
                    } else {
                        Toast.makeText(this, "Bank name already exist.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    bankAdapter.addBank(bankModel);
                    bankNameInput.getText().clear();
                }
            } else {
                Toast.makeText(this, "Enter bank name.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        initFirebase();
        setupToolbar();
        setupRecyclerView();

        // The interstitial loads only when this preference flag is true.
        if (Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE")) {
            loadInterstitialAd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_category, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_submit) {
            // An empty list is refused, so submitting never overwrites the remote bank node with
            // an empty value.
            if (bankAdapter.getBanks() != null && bankAdapter.getBanks().size() > 0) {
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.showLoadingDialog(this);
                    Gson gson = new Gson();
                    // setValue replaces whatever is stored at the bank node with this single JSON
                    // string, so the remote copy becomes the full current list. The loading dialog
                    // is shown first, and the two listeners handle the success and failure
                    // outcomes.
                    String bankListJson = gson.toJson(bankAdapter.getBanks());
                    databaseRef.setValue(bankListJson).addOnSuccessListener(new AddBankSuccessListener(this))
                            .addOnFailureListener(new AddBankFailureListener(this));
                } else {
                    AppUtils.showConnectionError(this);
                }
            } else {
                Toast.makeText(this, "No new banks has been added yet.", Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true for every item, so each menu selection counts as handled here.
        return true;
    }


}
