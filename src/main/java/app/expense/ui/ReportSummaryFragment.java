/*
 * Shows income, expense and balance totals, hosts child report fragments that a bottom navigation
 * bar switches between, and loads a medium-rectangle ad. onActivityCreated copies the totals and
 * transaction list from the arguments into fields. It then calls setupSummary, which fills the
 * total views and shows a ReportListFragment, and then setupAds. Through showFragment, each child
 * gets the same list and totals under the same keys, so children see exactly what this fragment
 * received. The AdView is paused, resumed and destroyed along with the fragment's lifecycle.
 */
package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import ins.gabsinfos.expense.product.Activity.ReportActivity;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Objects;

public class ReportSummaryFragment extends Fragment implements BottomNavigationView.OnNavigationItemSelectedListener {
    private AdView adView;
    private ArrayList<MasterExpenseModel> transactions;
    /**
     * Totals default to 0 and are replaced only from the arguments; they are shown formatted here
     * and passed on unchanged to children.
     */
    private long income = 0;
    private long expense = 0;
    private long balance = 0;

    /**
     * Every child gets the same list and totals under the keys onActivityCreated() reads. A null fragment returns
     * false, so an unmatched menu item is not selected.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putSerializable("TransactionList", transactions);
            args.putLong("Income", income);
            args.putLong("Expense", expense);
            args.putLong("Balance", balance);
            fragment.setArguments(args);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // Each call adds a new child to the container, and earlier children stay in the
            // container.
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
            return true;
        }
        return false;
    }

    private void setupSummary() {
        TextView incomeView = getView().findViewById(R.id.tv_total_income);
        TextView expenseView = getView().findViewById(R.id.tv_total_expense);
        TextView balanceView = getView().findViewById(R.id.tv_total_saving);
        // Each total is shown as the saved currency text, a space, then AppUtils.formatAmount of
        // the value; with no saved currency the text starts with a lone space.
        incomeView.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.income)));
        expenseView.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.expense)));
        balanceView.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(this.balance)));
        // The list view is shown at once, before any navigation tap.
        showFragment(new ReportListFragment());
        BottomNavigationView navView = getView().findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(this);
    }

    private void setupAds() {
        adView = new AdView(Objects.requireNonNull(getActivity()));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.banner_unit_id_for_reports_in_detail));
        RelativeLayout relativeLayout = getView().findViewById(R.id.rl_add_container);
        relativeLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching; the fragment manager attaches the
        // returned view itself.
        View layoutView = inflater.inflate(R.layout.fragment_report_details, container, false);
        // SummaryTouchListener returns true for every event, so touches do not reach views behind
        // this fragment.
        layoutView.setOnTouchListener(new SummaryTouchListener(this));
        layoutView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.white));
        layoutView.addOnLayoutChangeListener(new SummaryLayoutListener(this));
        return layoutView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        // Each selection builds a new fragment, so choosing the same item again creates another
        // child.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            // getLong gives 0 for a missing key, so an absent total shows as zero.
            income = args.getLong("Income");
            expense = args.getLong("Expense");
            balance = args.getLong("Balance");
            transactions = (ArrayList<MasterExpenseModel>) args.getSerializable("TransactionList");
        } else {
            ((ReportActivity) getActivity()).onBackPressed();
        }
        // Both methods call getView(), which is set by now because onCreateView has returned.
        setupSummary();
        setupAds();
    }

    @Override
    public void onPause() {
        // adView stays null until setupAds runs, so the pause, resume and destroy callbacks check
        // it first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroyView();
        System.gc();
    }

    @Override
    public void onDetach() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDetach();
        System.gc();
    }
}
