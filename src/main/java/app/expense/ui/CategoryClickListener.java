/*
 * Answers a tap on a category row in the report chart list by collecting each transaction of that
 * category and type from fragment.transactionList, grouping them by date, and passing the groups
 * to fragment.showCategoryDetails. Type, category and date are all compared ignoring case. Nothing
 * is shown when no transaction matches.
 */
package app.expense.ui;

import app.expense.adapter.CategoryChartAdapter;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CategoryClickListener implements CategoryChartAdapter.CategoryClickCallback {
    final ReportFragment fragment;

    CategoryClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategoryClick(String categoryName, long totalAmount, String type) {
        ArrayList<MasterExpenseModel> eachCategoryList = new ArrayList<>();
        for (int i = 0; i < fragment.transactionList.size(); i++) {
            List<Expense> expenseList = fragment.transactionList.get(i).getDetailList();
            for (Expense expense : expenseList) {
                if (expense.getType().equalsIgnoreCase(type)) {
                    if (expense.getCategory().equalsIgnoreCase(categoryName)) {
                        boolean alreadyAdded = false;
                        // Linear search over the groups built so far for one with the same date
                        // string, so groups keep the order in which each date was first seen.
                        for (MasterExpenseModel model : eachCategoryList) {
                            if (model.getDate().equalsIgnoreCase(expense.getDate())) {
                                alreadyAdded = true;
                                // The running sum goes into totalIncome whatever the type; for
                                // example Food entries of 100 and 50 on one date give one group
                                // with totalIncome 150 holding both entries.
                                model.setTotalIncome(model.getTotalIncome() + expense.getAmount());
                                model.getDetailList().add(expense);
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            MasterExpenseModel model = new MasterExpenseModel();
                            model.setTotalIncome(expense.getAmount());
                            model.setDate(expense.getDate());
                            ArrayList<Expense> detailList = new ArrayList<>();
                            detailList.add(expense);
                            model.setDetailList(detailList);

                            eachCategoryList.add(model);
                        }
                    }
                }
            }
        }
        // Each group becomes a key mapped to its own detail list; totalAmount is passed through
        // unchanged from the adapter rather than recomputed from the groups.
        if (eachCategoryList.size() > 0) {
            HashMap<MasterExpenseModel, List<Expense>> expenseMap = new HashMap<>();
            for (MasterExpenseModel model : eachCategoryList) {
                expenseMap.put(model, model.getDetailList());
            }
            fragment.showCategoryDetails(categoryName, totalAmount, expenseMap);
        }
    }
}
