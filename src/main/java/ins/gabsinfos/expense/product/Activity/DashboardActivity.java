package ins.gabsinfos.expense.product.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.expense.ui.ChartFragment;
import app.expense.ui.DashboardTabFragment;
import app.expense.ui.ExpenseEntryFragment;
import app.expense.ui.HomeFragment;
import app.expense.ui.CalendarFragment;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The main screen: one month of entries with its totals, shown as a list, a chart or a calendar,
 * plus the entry form and the menu.
 */
public class DashboardActivity extends AppCompatActivity {
    public final String TAG = "DashboardActivity";
    // Filled by ExpenseSearchListener; only ever cleared, because HomeFragment's adapter keeps it.
    public final ArrayList<MasterExpenseModel> masterExpenseList = new ArrayList<>();
    public long totalIncome, totalExpense;
    public ToggleSwitch toggleSwitch;
    public Fragment currentFragment;
    public DatabaseReference databaseReference, transactionsReference;
    public FirebaseAuth firebaseAuth;
    public TextView yearTextView, monthText;
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
    public String selectedMonth;
    public PopupMenu optionsMenu;
    TextView incomeText, expenseText, balanceText;
    DashboardTabFragment tabFragment;
    ExpenseEntryFragment entryFragment;
    // The month masterExpenseList holds; the calendar tab changes selectedMonth without loading.
    String loadedMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        firebaseAuth = FirebaseAuth.getInstance();
        databaseReference = FirebaseDatabase.getInstance().getReference();
        transactionsReference = databaseReference.child(AppConstants.TRANSACTIONS_NODE).child(firebaseAuth.getCurrentUser().getUid());

        monthText = findViewById(R.id.tv_month);
        yearTextView = findViewById(R.id.tv_year);
        incomeText = findViewById(R.id.tv_total_income);
        expenseText = findViewById(R.id.tv_total_expense);
        balanceText = findViewById(R.id.tv_total_balance);
        toggleSwitch = findViewById(R.id.toggle_switch);
        toggleSwitch.setOnToggleSwitchChangeListener(new DashboardToggleListener(this));

        DashboardControlClickListener clickListener = new DashboardControlClickListener(this);
        monthText.setOnClickListener(clickListener);
        findViewById(R.id.iv_add).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_list).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_chart).setOnClickListener(clickListener);
        findViewById(R.id.tv_tab_calendar).setOnClickListener(clickListener);

        optionsMenu = new PopupMenu(this, findViewById(R.id.menu_anchor));
        optionsMenu.getMenuInflater().inflate(R.menu.dashboard_menu, optionsMenu.getMenu());
        optionsMenu.setOnMenuItemClickListener(new DashboardMenuClickListener(this));
        Menu menu = optionsMenu.getMenu();
        boolean isAdmin = Preferences.getBoolean("KEY_IS_ADMIN_USER");
        menu.getItem(5).setVisible(isAdmin);
        menu.getItem(6).setVisible(isAdmin);
        menu.getItem(5).setTitle(Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE") ? R.string.menu_item_interstitial_ad_ON : R.string.menu_item_interstitial_ad_OFF);

        tabFragment = new DashboardTabFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.tab_container, tabFragment).commitNow();

        selectedMonth = monthFormat.format(new Date());
        monthText.setText(selectedMonth);
        showTab(new HomeFragment());

        if (Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE")) {
            InterstitialAd interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id_for_dashboard));
            interstitialAd.setAdListener(new InterstitialAdCallback(this, interstitialAd));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows one content tab. The list and the chart load selectedMonth first if the list holds
     * another month; the chart is filled for the toggle's type once its views exist.
     */
    void showTab(Fragment fragment) {
        currentFragment = fragment;
        toggleSwitch.setVisibility(fragment instanceof ChartFragment ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commitNow();
        if (!(fragment instanceof CalendarFragment) && !selectedMonth.equals(loadedMonth)) {
            refreshMonthView();
        } else if (fragment instanceof ChartFragment) {
            ((ChartFragment) fragment).updateForType(toggleSwitch.getCheckedTogglePosition() == 0 ? AppConstants.TYPE_EXPENSE : AppConstants.TYPE_INCOME);
        }
    }

    /**
     * Clears the list and the totals, then reads the days of selectedMonth into
     * ExpenseSearchListener.
     */
    public void refreshMonthView() {
        masterExpenseList.clear();
        totalIncome = 0;
        totalExpense = 0;
        updateTotals();
        loadedMonth = selectedMonth;
        // A tab whose views exist shows the emptied month at once (none do yet during onCreate).
        if (currentFragment instanceof HomeFragment && currentFragment.getView() != null) {
            ((HomeFragment) currentFragment).refreshHomeList();
        } else if (currentFragment instanceof ChartFragment && currentFragment.getView() != null) {
            ((ChartFragment) currentFragment).resetChart();
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(monthFormat.parse(selectedMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The proof storage path uses this year (TransactionDeleteSuccessListener).
        yearTextView.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        SimpleDateFormat dayFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String firstDay = dayFormat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = dayFormat.format(calendar.getTime());
        AppUtils.showLoadingDialog(this);
        transactionsReference.orderByKey().startAt(firstDay).endAt(lastDay).addListenerForSingleValueEvent(new ExpenseSearchListener(this));
    }

    /**
     * Writes income, expense and balance with the currency symbol, and hands the month's proofs to
     * the header.
     */
    public void updateTotals() {
        String currency = Preferences.getString("KEY_CURRENCY_TYPE", "");
        incomeText.setText(currency + " " + AppUtils.formatAmount(totalIncome));
        expenseText.setText(currency + " " + AppUtils.formatAmount(totalExpense));
        balanceText.setText(currency + " " + AppUtils.formatAmount(totalIncome - totalExpense));
        tabFragment.showProofs();
    }

    void showMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(monthFormat.parse(selectedMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        new MonthPickerDialog.Builder(this, new MonthPickedListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                .setOnMonthChangedListener(new MonthChangedListener(this))
                .setOnYearChangedListener(new YearChangedListener(this))
                .build()
                .show();
    }

    /**
     * Opens the entry form over the content.
     */
    void showEntryForm() {
        entryFragment = new ExpenseEntryFragment();
        findViewById(R.id.entry_container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.entry_container, entryFragment).commit();
    }

    /**
     * Closes the entry form (its close control, or back).
     */
    public void handleEntryClick() {
        if (entryFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(entryFragment).commit();
            entryFragment = null;
        }
        findViewById(R.id.entry_container).setVisibility(View.GONE);
    }

    /**
     * An entry was saved: the form closes and the month is read again.
     */
    public void onEntrySynced() {
        handleEntryClick();
        refreshMonthView();
    }

    /**
     * One day read by the calendar tab goes back to it.
     */
    public void onMonthDataLoaded(String dateKey, MasterExpenseModel day) {
        if (currentFragment instanceof CalendarFragment) {
            ((CalendarFragment) currentFragment).showDay(dateKey, day);
        }
    }

    /**
     * Opens the menu at the menu icon; x and y are relative to the header fragment, which starts
     * where the anchor does.
     */
    public void showMenuAt(float x, float y) {
        View anchor = findViewById(R.id.menu_anchor);
        anchor.setX(x);
        anchor.setY(y);
        optionsMenu.show();
    }

    /**
     * Admin: flips the global interstitial flag that the splash screen reads.
     */
    void toggleInterstitialAds() {
        AppUtils.showLoadingDialog(this);
        databaseReference.child(AppConstants.AD_CONFIG_NODE).setValue(!Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE"))
                .addOnSuccessListener(new AdsToggleSuccessListener(this))
                .addOnFailureListener(new SearchFailureListener(this));
    }

    /**
     * Admin: title, content, link and image URL of a push to every user; NotificationDialogShowListener
     * wires Send and Cancel.
     */
    void showNotificationDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_send_notification, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Send notification")
                .setView(view)
                .setPositiveButton("Send", null)
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setOnShowListener(new NotificationDialogShowListener(this, dialog,
                view.findViewById(R.id.et_notification_title),
                view.findViewById(R.id.et_notification_content),
                view.findViewById(R.id.et_notification_link),
                view.findViewById(R.id.et_notification_image_url)));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open entry form first; otherwise it asks before leaving.
        if (entryFragment != null) {
            handleEntryClick();
        } else {
            AppUtils.showExitDialog(this);
        }
    }
}
