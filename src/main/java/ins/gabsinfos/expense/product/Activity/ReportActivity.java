package ins.gabsinfos.expense.product.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import app.expense.ui.ReportSummaryFragment;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Yearly, half-yearly and quarterly reports. The tabs choose the kind, the year comes from the
 * year picker and the half or quarter from a list; "Show report" reads the days of that period
 * and shows their totals in ReportSummaryFragment.
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener {
    final ArrayList<MasterExpenseModel> masterExpenseList = new ArrayList<>();
    long totalIncome, totalExpense, totalBalance;
    RadioButton tabOneRadio, tabTwoRadio, tabThreeRadio;
    TextView tabOneText, tabTwoText, tabThreeText;
    View tabOneIndicator, tabTwoIndicator, tabThreeIndicator;
    TextView periodText, yearText;
    String selectedPeriod, selectedYear;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Reports");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ReportBackClickListener(this));
    }

    private void setupTabs() {
        tabOneRadio = findViewById(R.id.rb_tab_one);
        tabTwoRadio = findViewById(R.id.rb_tab_two);
        tabThreeRadio = findViewById(R.id.rb_tab_three);
        tabOneText = findViewById(R.id.tv_tab_one);
        tabTwoText = findViewById(R.id.tv_tab_two);
        tabThreeText = findViewById(R.id.tv_tab_three);
        tabOneIndicator = findViewById(R.id.view_tab_one);
        tabTwoIndicator = findViewById(R.id.view_tab_two);
        tabThreeIndicator = findViewById(R.id.view_tab_three);
        // Tab one is the year, two the half-year, three the quarter; radio and label both switch.
        tabOneRadio.setOnClickListener(new ReportTabOneListener(this));
        tabOneText.setOnClickListener(new ReportTabOneListener(this));
        tabTwoRadio.setOnClickListener(new ReportTabTwoListener(this));
        tabTwoText.setOnClickListener(new ReportTabTwoListener(this));
        tabThreeRadio.setOnClickListener(new ReportTabThreeListener(this));
        tabThreeText.setOnClickListener(new ReportTabThreeListener(this));

        // The report starts on the current year.
        selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        yearText = findViewById(R.id.tv_year);
        yearText.setText(selectedYear);
        yearText.setOnClickListener(this);
        periodText = findViewById(R.id.tv_period);
        periodText.setOnClickListener(this);
        findViewById(R.id.btn_show_report).setOnClickListener(this);
    }

    /**
     * Gives every tab the unselected look; the tab listener colours its own tab afterwards. The
     * radios keep their state. A tab change also drops the chosen period, which belongs to one
     * tab, and the year tab has no period to choose.
     */
    void resetTabs() {
        int textColor = ContextCompat.getColor(this, android.R.color.darker_gray);
        int indicatorColor = ContextCompat.getColor(this, R.color.colorDivider);
        tabOneText.setTextColor(textColor);
        tabTwoText.setTextColor(textColor);
        tabThreeText.setTextColor(textColor);
        tabOneIndicator.setBackgroundColor(indicatorColor);
        tabTwoIndicator.setBackgroundColor(indicatorColor);
        tabThreeIndicator.setBackgroundColor(indicatorColor);

        selectedPeriod = null;
        periodText.setText("Select period");
        periodText.setVisibility(tabOneRadio.isChecked() ? View.GONE : View.VISIBLE);
    }

    private void showYearPicker() {
        // Only the year is shown; the month passed here is ignored by ReportMonthPickListener.
        new MonthPickerDialog.Builder(this, new ReportMonthPickListener(this), Integer.parseInt(selectedYear), Calendar.getInstance().get(Calendar.MONTH))
                .setOnMonthChangedListener(new ReportMonthChangedListener(this))
                .setOnYearChangedListener(new ReportYearChangedListener(this))
                .showYearOnly()
                .build()
                .show();
    }

    private void showPeriodDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (tabTwoRadio.isChecked()) {
            builder.setItems(AppConstants.halfYearNames, new ReportHalfPeriodDialogListener(this));
        } else {
            builder.setItems(AppConstants.quarterNames, new ReportPeriodDialogListener(this));
        }
        builder.show();
    }

    /**
     * Reads the user's days from the first to the last day of the period. Day keys compare as
     * text, so "-31" closes every month.
     */
    private void generateReport() {
        int first = 1, last = 12;
        if (!tabOneRadio.isChecked()) {
            if (selectedPeriod == null) {
                Toast.makeText(this, "Select a period", Toast.LENGTH_SHORT).show();
                return;
            }
            // Halves span six months and quarters three, in the order of the period lists.
            int half = Arrays.asList("first_half", "second_half").indexOf(selectedPeriod);
            int quarter = Arrays.asList("first", "second", "third", "fourth").indexOf(selectedPeriod);
            first = half >= 0 ? half * 6 + 1 : quarter * 3 + 1;
            last = half >= 0 ? first + 5 : first + 2;
        }
        // ExpenseReportListener only adds, so each run starts from an empty list and zero totals,
        // and the previous report goes away in case this period has no entries.
        masterExpenseList.clear();
        totalIncome = 0;
        totalExpense = 0;
        totalBalance = 0;
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.report_container);
        if (shown != null) {
            getSupportFragmentManager().beginTransaction().remove(shown).commit();
        }
        // An interstitial each time the short tab counter has reached its limit.
        if (Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE") && AppConstants.shortCounter == 10) {
            loadInterstitialAd();
        }

        AppUtils.showLoadingDialog(this);
        FirebaseDatabase.getInstance().getReference().child(AppConstants.TRANSACTIONS_NODE)
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .orderByKey()
                .startAt(String.format(Locale.US, "%s-%02d-01", selectedYear, first))
                .endAt(String.format(Locale.US, "%s-%02d-31", selectedYear, last))
                .addListenerForSingleValueEvent(new ExpenseReportListener(this));
    }

    /**
     * Called by ExpenseReportListener once the period's days are in the list and totals.
     */
    void showReport() {
        Bundle args = new Bundle();
        // A copy, so the next run's clear() does not empty the report on screen.
        args.putSerializable("TransactionList", new ArrayList<>(masterExpenseList));
        args.putLong("Income", totalIncome);
        args.putLong("Expense", totalExpense);
        args.putLong("Balance", totalBalance);
        ReportSummaryFragment fragment = new ReportSummaryFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.report_container, fragment).commit();
    }

    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id_for_reports));
        interstitialAd.setAdListener(new ReportAdListener(this, interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_year:
                showYearPicker();
                break;
            case R.id.tv_period:
                showPeriodDialog();
                break;
            case R.id.btn_show_report:
                generateReport();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setupToolbar();
        setupTabs();
    }
}
