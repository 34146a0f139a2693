/*
 * Answers a tap on a chart category by collecting each expense of the tapped type and category
 * from the dashboard's master list and grouping those expenses by date. Each date group carries
 * its entries and their summed amount. The groups go to the fragment's category detail dialog,
 * keyed by group. The host activity must be a DashboardActivity, and a fragment without an
 * activity makes requireNonNull throw.
 */
package app.expense.ui;

import app.expense.adapter.CategoryChartAdapter;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

class ExpenseGrouper implements CategoryChartAdapter.CategoryClickCallback {
    final ChartFragment fragment;

    ExpenseGrouper(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoryClick(String category, long amount, String type) {
        ArrayList<MasterExpenseModel> masterList = ((DashboardActivity) Objects.requireNonNull(this.fragment.getActivity())).masterExpenseList;
        ArrayList<MasterExpenseModel> categList = new ArrayList<>();
        int size = masterList.size();
        for (int i = 0; i < size; i++) {
            int j;
            ArrayList<Expense> expenses = masterList.get(i).getDetailList();
            int subSize = expenses.size();
            for (j = 0; j < subSize; j++) {
                Expense expense = expenses.get(j);
                // Type and category are both compared without regard to case, so "Food" and "food"
                // end up in the same result.
                if (expense.getType().equalsIgnoreCase(type)) {
                    if (expense.getCategory().equalsIgnoreCase(category)) {
                        boolean dataAdded = false;
                        Iterator<MasterExpenseModel> groupIt = categList.iterator();
                        // A linear search finds the group for this expense's date, also ignoring
                        // case, and groups stay in order of first appearance. For dates D1, D1 and
                        // D2 with amounts 100, 50 and 30, the walk yields D1 with a total of 150
                        // and two entries, then D2 with 30.
                        while (groupIt.hasNext()) {
                            MasterExpenseModel group = groupIt.next();
                            if (group.getDate().equalsIgnoreCase(expense.getDate())) {
                                // The running sum is kept in totalIncome for expense entries as
                                // well as income entries.
                                group.setTotalIncome(group.getTotalIncome() + expense.getAmount());
                                group.getDetailList().add(expense);
                                dataAdded = true;
                                break;
                            }
                        }
                        if (!dataAdded) {
                            MasterExpenseModel newGroup = new MasterExpenseModel();
                            newGroup.setTotalIncome(expense.getAmount());
                            newGroup.setDate(expense.getDate());
                            ArrayList<Expense> subList = new ArrayList<>();
                            subList.add(expense);
                            newGroup.setDetailList(subList);
                            categList.add(newGroup);
                        }
                    }
                }
            }
        }
        // When nothing matches, no dialog is shown.
        if (categList.size() > 0) {
            HashMap<MasterExpenseModel, List<Expense>> catHashMap = new HashMap<>();
            Iterator<MasterExpenseModel> categListIt = categList.iterator();
            while (categListIt.hasNext()) {
                MasterExpenseModel group = categListIt.next();
                catHashMap.put(group, group.getDetailList());
            }
            this.fragment.showCategoryDetailDialog(category, amount, catHashMap);
        }
    }
}
