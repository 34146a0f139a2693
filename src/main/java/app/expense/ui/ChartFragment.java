/*
 * Shows a pie chart and a per-category list of either income or expense totals for the dashboard.
 * updateForType walks DashboardActivity's masterExpenseList, sums the amounts of detail entries
 * whose type matches into categoryTotals, sorts the map and passes it to CategoryChartAdapter. It
 * then shows either the no-data layout or the chart drawn by populateChart. Views and the adapter
 * are only looked up in onActivityCreated, so updateForType returns early before then, and
 * resetChart needs those views to exist. showCategoryDetailDialog opens a modal with an expandable
 * list of one category's entries grouped under their MasterExpenseModel.
 */
package app.expense.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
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

public class ChartFragment extends Fragment {

    /**
     * Rebuilt from scratch by each populateChart and resetChart call.
     */
    private PieChartData pieChartData;
    private PieChartView pieChart;
    /**
     * Stays null until onActivityCreated; updateForType treats null as "views not ready yet".
     */
    private CategoryChartAdapter mAdapter;
    /**
     * Keys are "category,colour" and values are summed amounts. Category names must not contain a
     * comma, and the colour part must be "null" (no colour: colorAccent) or a string Color.parseColor accepts.
     */
    private Map<String, Long> categoryTotals = new HashMap<>();

    /**
     * Kept from onCreateView so onActivityCreated can look up child views later.
     */
    private View rootView;
    private LinearLayout llDataFound, llNoDataFound;

    /**
     * Requires an attached activity, since requireNonNull throws otherwise. Group order comes from
     * the HashMap's key set, so it follows no particular ordering.
     */
    void showCategoryDetailDialog(String category, final long totalAmount, final HashMap<MasterExpenseModel, List<Expense>> entriesByGroup){

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), R.style.CustomDialogTheme);

        //inflate your custom layout
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the dialog supplies the container when setView is
        // used.
        @SuppressLint("InflateParams") final View v = inflater.inflate(R.layout.dialog_categoy_wise_transaction_details, null);

        TextView categoryText = v.findViewById(R.id.tv_selected_category);
        TextView totalText = v.findViewById(R.id.tv_total_amount);
        ExpandableListView expandableListView = v.findViewById(R.id.expandableListView);
        categoryText.setText(category);
        // Produces "Total - " followed by the currency string, a space and the formatted amount.
        totalText.setText("Total".concat(" - ").concat(Preferences.getString("KEY_CURRENCY_TYPE","").concat(" ").concat(AppUtils.formatAmount(totalAmount))));

        CategoryDetailAdapter adapter = new CategoryDetailAdapter(getActivity(), new ArrayList<>(entriesByGroup.keySet()), entriesByGroup, totalAmount);
        // Set the adapter to the ExpandableListView
        expandableListView.setAdapter(adapter);

        // Expand all groups by default
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnGroupClickListener(new ExpandIconClickListener(this));

        builder.setView(v);
        // A null listener still closes the dialog when OK is pressed, so this is the way out once
        // cancelling is disabled below.
        builder.setPositiveButton(getActivity().getString(R.string.action_ok), null);

        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new ChartDialogShowListener(this, alertDialog));
        //show the alert dialog
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /**
     * Builds one slice per categoryTotals key. For a key "Food,#FF0000" the slice is labelled Food
     * and coloured with the parsed hex value; for "Food,null" it falls back to colorAccent.
     */
    private void populateChart(String type) {

        Iterator<String> keys = this.categoryTotals.keySet().iterator();
        ArrayList<SliceValue> values = new ArrayList<>();

        while (keys.hasNext()) {
            String key = keys.next();
            long value = this.categoryTotals.get(key);
            String[] parts = key.split(",");
            String category = parts[0];
            String color = parts[1];

            // The literal "null" appears when updateForType concatenates a category whose colour
            // is null.
            SliceValue sliceValue = new SliceValue(value, !color.equals("null") ? Color.parseColor(color) : ContextCompat.getColor(getActivity(), R.color.colorAccent));
            sliceValue.setLabel(category);
            values.add(sliceValue);
        }

        // Disables slice selection, so taps do not highlight a slice.
        pieChart.setValueSelectionEnabled(false);
        pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(true);
        pieChartData.setValueLabelTextSize(10);
        pieChartData.setHasLabelsOutside(true);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterText1("Total");
        pieChartData.setCenterText1Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        // The dimension is in pixels. px2sp converts it so the label text scales like sp.
        pieChartData.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.dimen_small_for_chart)));

        // The second centre line shows the activity's overall total for the type, not the sum of
        // the slices. Any type other than TYPE_INCOME, compared case-insensitively, is treated as
        // expense.
        if (type.equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
            pieChartData.setCenterText2(Preferences.getString("KEY_CURRENCY_TYPE","").concat(" ").concat(AppUtils.formatAmount(((DashboardActivity) getActivity()).totalIncome)));
        } else {
            pieChartData.setCenterText2(Preferences.getString("KEY_CURRENCY_TYPE","").concat(" ").concat(AppUtils.formatAmount(((DashboardActivity) getActivity()).totalExpense)));
        }

        pieChartData.setCenterText2Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        pieChartData.setCenterText2FontSize(ChartUtils.px2sp(getActivity().getResources().getDisplayMetrics().scaledDensity, (int) getActivity().getResources().getDimension(R.dimen.dimen_medium)));
        // Draws the pie at 90% of the available area, which leaves room for labels placed outside
        // it.
        pieChart.setCircleFillRatio(0.9f);
        pieChart.setPieChartData(pieChartData);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is stored for the lookups in onActivityCreated.
        rootView = inflater.inflate(R.layout.fragment_chart, null);
        return rootView;
    }

    /**
     * Sets up the category list with an income-typed adapter that shares the current
     * categoryTotals map and starts with a zero total. It then resets the dashboard toggle to its
     * first position.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        llDataFound = rootView.findViewById(R.id.ll_data_found);
        llNoDataFound = rootView.findViewById(R.id.ll_no_data_found);
        pieChart = rootView.findViewById(R.id.piechart_);
        RecyclerView chartListView = rootView.findViewById(R.id.chartListView);
        chartListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CategoryChartAdapter(getActivity(), AppConstants.TYPE_INCOME, this.categoryTotals, 0, new ExpenseGrouper(this));
        chartListView.setAdapter(mAdapter);
        ((DashboardActivity) Objects.requireNonNull(getActivity())).toggleSwitch.setCheckedTogglePosition(0);
    }


    /**
     * Example: with expense entries Food/#F00 of 100 and 50 and an income entry Salary,
     * updateForType of expense yields {"Food,#F00": 150}. The first match for a key stores its
     * amount, and later matches add to it. A null or empty master list leaves the map empty.
     */
    public void updateForType(String type) {
        this.categoryTotals.clear();
        ArrayList<MasterExpenseModel> masterList = ((DashboardActivity) Objects.requireNonNull(getActivity())).masterExpenseList;
        if (masterList != null && masterList.size() > 0) {
            int size = masterList.size();
            for (int i = 0; i < size; ++i) {
                List<Expense> details = masterList.get(i).getDetailList();
                for (final Expense detailModel : details) {
                    if (detailModel.getType().equalsIgnoreCase(type)) {
                        if (!this.categoryTotals.containsKey(detailModel.getCategory() + "," + detailModel.getCategoryColor())) {
                            this.categoryTotals.put(detailModel.getCategory() + "," + detailModel.getCategoryColor(), detailModel.getAmount());
                        } else {
                            this.categoryTotals.put(detailModel.getCategory() + "," + detailModel.getCategoryColor(), this.categoryTotals.get(detailModel.getCategory() + "," + detailModel.getCategoryColor()) + detailModel.getAmount());
                        }
                    }
                }
            }
        }

        if (mAdapter != null) {
            // Replaces the field with the map returned by sortByValue, so the adapter,
            // populateChart and the next clear all work on that returned map.
            categoryTotals = AppUtils.sortByValue(this.categoryTotals, false);
            if (type.equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                mAdapter.updateData(type, this.categoryTotals, ((DashboardActivity) getActivity()).totalIncome);
            } else {
                mAdapter.updateData(type, this.categoryTotals, ((DashboardActivity) getActivity()).totalExpense);
            }
        }
        // Now refresh the chart, whose views onActivityCreated looks up with the adapter
        if (mAdapter == null) {
            return;
        }
        // An empty map switches to the no-data layout and skips drawing the chart.
        if (this.categoryTotals.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            llDataFound.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            llDataFound.setVisibility(View.VISIBLE);
            populateChart(type);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the VM is free to ignore it.
        System.gc();
    }


    /**
     * Empties the totals, resets the chart to no slices with the usual styling but no centre text,
     * and clears the list adapter. pieChart and the layouts are set in onActivityCreated, so this
     * must run after it.
     */
    public void resetChart() {
        this.categoryTotals.clear();

        ArrayList<SliceValue> values = new ArrayList<>();
        pieChart.setValueSelectionEnabled(false);
        pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(true);
        pieChartData.setValueLabelTextSize(10);
        pieChartData.setHasLabelsOutside(true);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterText1Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        pieChartData.setCenterText1FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.dimen_small_for_chart)));
        pieChartData.setCenterText2Color(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.black));
        pieChartData.setCenterText2FontSize(ChartUtils.px2sp(getResources().getDisplayMetrics().scaledDensity, (int) getResources().getDimension(R.dimen.dimen_medium)));
        pieChart.setPieChartData(pieChartData);
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (categoryTotals.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            llDataFound.setVisibility(View.GONE);
        }
    }


}
