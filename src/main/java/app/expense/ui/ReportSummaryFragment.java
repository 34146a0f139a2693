package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import b.k.a.A;
import b.k.a.h_2;

import ins.gabsinfos.expense.product.Activity.ReportActivity;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows income, expense and balance totals, with bottom navigation switching the child between
 * ReportListFragment and ReportFragment.
 */
public class ReportSummaryFragment extends h_2 implements BottomNavigationView.b_2 {
    private f_2 adView;
    private ArrayList<MasterExpenseModel> transactions;
    private long income = 0;
    private long expense = 0;
    private long balance = 0;

    /**
     * Every child gets the same list and totals under the keys b() reads. A null fragment returns
     * false, so an unmatched menu item is not selected.
     */
    private boolean showFragment(h_2 fragment) {
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putSerializable("TransactionList", transactions);
            args.putLong("Income", income);
            args.putLong("Expense", expense);
            args.putLong("Balance", balance);
            fragment.m(args);

            A transaction = u().a();

            transaction.a(R.id.fragment_container, fragment);
            transaction.a();
            return true;
        }
        return false;
    }

    private void setupSummary() {
        TextView income = M().findViewById(R.id.tv_total_income);
        TextView expense = M().findViewById(R.id.tv_total_expense);
        TextView balance = M().findViewById(R.id.tv_total_saving);
        // Each amount is prefixed with the stored currency type and a space.
        income.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.income)));
        expense.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.expense)));
        balance.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.balance)));
        // The list view is shown first, before any navigation item is chosen.
        showFragment(new ReportListFragment());
        BottomNavigationView navView = M().findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(this);
    }

    private void setupAds() {
        adView = new f_2(Objects.requireNonNull(o()));
        adView.setAdSize(e_2.g);
        adView.setAdUnitId(b(R.string.banner_unit_id_for_reports_in_detail));
        RelativeLayout relativeLayout = M().findViewById(R.id.rl_add_container);
        relativeLayout.addView(adView);
        d_2 adRequest = new d_2.a_2().a();
        adView.a(adRequest);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_report_details, container, false);
        layoutView.setOnTouchListener(new SummaryTouchListener(this));
        layoutView.setBackgroundColor(a_2.a(Objects.requireNonNull(o()), android.R.color.white));
        layoutView.addOnLayoutChangeListener(new SummaryLayoutListener(this));
        return layoutView;
    }

    /**
     * Unknown item ids leave fragment null, which showFragment turns into false.
     */
    @Override
    public boolean a(MenuItem item) {
        h_2 fragment = null;
        switch (item.getItemId()) {
            case R.id.navigation_home_purchased:
                fragment = new ReportListFragment();
                break;
            case R.id.navigation_chart_purchased:
                fragment = new ReportFragment();
                break;
        }
        return showFragment(fragment);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (t() != null) {
            Bundle args = t();
            income = args.getLong("Income");
            expense = args.getLong("Expense");
            balance = args.getLong("Balance");
            // These keys must match the ones written in showFragment so the values carry on to
            // each child.
            transactions = (ArrayList<MasterExpenseModel>) args.getSerializable("TransactionList");
        } else {
            ((ReportActivity) o()).onBackPressed();
        }
        setupSummary();
        setupAds();
    }

    @Override
    public void da() {
        // adView stays null until setupAds runs, so every lifecycle hook checks it first.
        if (adView != null) {
            adView.b();
        }
        super.da();
    }

    @Override
    public void ea() {
        super.ea();
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void ba() {
        if (adView != null) {
            adView.a();
        }
        super.ba();
        System.gc();
    }

    @Override
    public void ca() {
        if (adView != null) {
            adView.a();
        }
        super.ca();
        System.gc();
    }
}
