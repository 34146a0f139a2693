/*
 * Shows a pie chart and a category list of transaction totals for either expenses or income, from
 * data passed in the fragment arguments. onActivityCreated reads the totals and the day-grouped
 * transaction list, wires the views and listeners, then loads expense totals. loadCategoryTotals
 * rebuilds categoryTotals from transactionList, pushes it to the category adapter and redraws the
 * chart; ChartToggleListener calls it again on each switch. Tapping a category leads through
 * CategoryClickListener to showCategoryDetails, which opens a dialog grouped by date.
 */
package app.expense.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.CategoryChartAdapter;
import app.expense.adapter.CategoryDetailAdapter;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

public class ReportFragment extends Fragment {
    private PieChartView pieChart;
    /**
     * Keyed by category name and color joined with a comma, valued by the summed amount; cleared
     * and rebuilt on every loadCategoryTotals call.
     */
    private Map<String, Long> categoryTotals = new HashMap<>();
    /**
     * Grand totals from the arguments, shown in the chart centre and the adapter; they are not
     * recomputed from transactionList.
     */
    private long incomeTotal = 0, expenseTotal = 0;
    private LinearLayout dataFoundLayout, noDataLayout;
    private CategoryChartAdapter categoryAdapter;
    /**
     * Read directly by CategoryClickListener; stays null unless the arguments hold it.
     */
    ArrayList<MasterExpenseModel> transactionList;

    /**
     * Builds and shows a dialog listing one category's transactions by date, headed by the name
     * and "Total - <currency> <amount>", where the currency preference defaults to an empty
     * string.
     */
    void showCategoryDetails(String categoryName, long total, HashMap<MasterExpenseModel, List<Expense>> categoryItemList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), R.style.CustomDialogTheme);

        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_categoy_wise_transaction_details, null);
        TextView tvSelectedCategory = dialogView.findViewById(R.id.tv_selected_category),
                tvTotalAmount = dialogView.findViewById(R.id.tv_total_amount);
        ExpandableListView expandableListView = dialogView.findViewById(R.id.expandableListView);

        tvSelectedCategory.setText(categoryName);
        tvTotalAmount.setText("Total".concat(" - ").concat(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(total))));

        // Groups come from the HashMap's key set, so their order is whatever the map iterates, not
        // necessarily by date; every group is then expanded.
        CategoryDetailAdapter adapter = new CategoryDetailAdapter(getActivity(), new ArrayList<>(categoryItemList.keySet()), categoryItemList, total);
        expandableListView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) expandableListView.expandGroup(i);
        expandableListView.setOnGroupClickListener(new GroupClickListener(this));

        builder.setView(dialogView);
        // The null listener is replaced by DialogShowListener once the dialog is shown; with back
        // and outside taps disabled, this button is the only way to close it.
        builder.setPositiveButton(getActivity().getString(R.string.action_ok), null);
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Turns each categoryTotals entry into one slice, splitting the key back into the label and a
     * color that Color.parseColor must accept, such as "#FF5722", or it throws. The centre shows
     * "Total" and the grand total for type, taken from incomeTotal or expenseTotal rather than
     * summed from the slices.
     */
    private void drawPieChart(String type) {
        Iterator<String> it = categoryTotals.keySet().iterator();
        ArrayList<SliceValue> pieData = new ArrayList<>();
        while (it.hasNext()) {
            String categoryName = it.next();
            Long amount = categoryTotals.get(categoryName);
            // Keys are "category,color"
            String[] parts = categoryName.split(",");

            categoryName = parts[0];
            String color = parts[1];
            SliceValue sliceValue = new SliceValue(amount.longValue(), Color.parseColor(color));
            sliceValue.setLabel(categoryName);
            pieData.add(sliceValue);
        }
        pieChart.setValueSelectionEnabled(false);
        PieChartData data = new PieChartData(pieData);
        data.setHasLabels(true);
        data.setValueLabelTextSize(10);
        data.setHasLabelsOutside(true);
        data.setHasCenterCircle(true);
        data.setCenterText1("Total");
        data.setCenterText1Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        // Font sizes are converted from dimension pixels to sp using the display's scaledDensity.
        data.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.dimen_small_for_chart)));

        if (type.equalsIgnoreCase(AppConstants.TYPE_INCOME))
            data.setCenterText2(Preferences.getString("KEY_CURRENCY_TYPE", "") + " " + AppUtils.formatAmount(incomeTotal));
        else
            data.setCenterText2(Preferences.getString("KEY_CURRENCY_TYPE", "") + " " + AppUtils.formatAmount(expenseTotal));

        data.setCenterText2Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        data.setCenterText2FontSize(ChartUtils.px2sp(getActivity().getResources().getDisplayMetrics().scaledDensity, (int) getActivity().getResources().getDimension(R.dimen.dimen_medium)));

        pieChart.setCircleFillRatio(0.9f);

        // Updating piechart data
        pieChart.setPieChartData(data);
    }

    /**
     * Sums the amounts of entries whose type matches, ignoring case, per category-and-color key;
     * for example Food entries of 40 and 60 sharing one color give "Food,<color>" mapped to 100,
     * while one category with two colors gives two keys. It ends by showing the empty layout when
     * nothing matched, otherwise the chart.
     */
    void loadCategoryTotals(String type) {
        this.categoryTotals.clear();
        if (this.transactionList != null && this.transactionList.size() > 0) {
            int listSize = this.transactionList.size();
            for (int i = 0; i < listSize; i++) {
                MasterExpenseModel model = this.transactionList.get(i);
                for (Expense expense : model.getDetailList()) {
                    if (expense.getType().equalsIgnoreCase(type)) {
                        if (!categoryTotals.containsKey(expense.getCategory() + "," + expense.getCategoryColor()))
                            this.categoryTotals.put(expense.getCategory() + "," + expense.getCategoryColor(), expense.getAmount());
                        else
                            this.categoryTotals.put(expense.getCategory() + "," + expense.getCategoryColor(), categoryTotals.get(expense.getCategory() + "," + expense.getCategoryColor()) + expense.getAmount());
                    }
                }
            }
        }
        if (this.categoryAdapter != null) {
            // The map is replaced by AppUtils.sortByValue's result before the adapter gets it, and
            // the adapter's total is incomeTotal or expenseTotal to match type.
            this.categoryTotals = AppUtils.sortByValue(this.categoryTotals, false);
            if (type.equalsIgnoreCase(AppConstants.TYPE_INCOME))
                this.categoryAdapter.updateData(type, this.categoryTotals, this.incomeTotal);
            else
                this.categoryAdapter.updateData(type, this.categoryTotals, this.expenseTotal);
        }
        // Needs dataFoundLayout and noDataLayout, so it must not run before onActivityCreated has
        // found them.
        if (this.categoryTotals.isEmpty()) {
            this.noDataLayout.setVisibility(View.VISIBLE);
            this.dataFoundLayout.setVisibility(View.GONE);
        } else {
            this.noDataLayout.setVisibility(View.GONE);
            this.dataFoundLayout.setVisibility(View.VISIBLE);

            drawPieChart(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view swallows all touches, gets a white background and reports layout changes
        // to ReportLayoutChangeListener.
        View rootView = inflater.inflate(R.layout.fragment_report_details_in_chart, null);
        rootView.setOnTouchListener(new ReportTouchListener(this));
        rootView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.white));
        rootView.addOnLayoutChangeListener(new ReportLayoutChangeListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // getLong yields 0 for a missing key, so absent totals read as zero.
            this.incomeTotal = bundle.getLong("Income");
            this.expenseTotal = bundle.getLong("Expense");
            this.transactionList = (ArrayList<MasterExpenseModel>) bundle.getSerializable("TransactionList");
        }

        // The views are looked up here, before the loadCategoryTotals call below that relies on
        // them.
        dataFoundLayout = getView().findViewById(R.id.ll_data_found);
        noDataLayout = getView().findViewById(R.id.ll_no_data_found);

        pieChart = getView().findViewById(R.id.piechart_);

        ToggleSwitch switchView = getView().findViewById(R.id.toggle_switch_chart);

        // Initializing category adapter
        RecyclerView recyclerView = getView().findViewById(R.id.chartListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created for income with a zero total and the still-empty map; the loadCategoryTotals
        // call below replaces that at once with expense totals, the same type ChartToggleListener
        // gives position 0.
        this.categoryAdapter = new CategoryChartAdapter(getActivity(), AppConstants.TYPE_INCOME, this.categoryTotals, 0L, new CategoryClickListener(this));
        recyclerView.setAdapter(this.categoryAdapter);

        // Toggle Switch
        switchView.setOnToggleSwitchChangeListener(new ChartToggleListener(this));

        loadCategoryTotals(AppConstants.TYPE_EXPENSE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // System.gc only asks the runtime for a collection, and the runtime may ignore it.
        System.gc();
    }
}
