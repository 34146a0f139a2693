/*
 * Handles the category dialog's result for AddTransactionCategoryActivity. It turns the chosen
 * colour index into a CategoryModel and adds it to either the income or the expense adapter,
 * depending on the type string. A name that matches an existing one in that list is rejected with
 * a toast.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import app.expense.dialog.CategoryDialog;
import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.ArrayList;

class CategoryColorPickListener implements CategoryDialog.OnCategoryAddListener {
    final AddTransactionCategoryActivity activity;
    /**
     * Raw list that the dialog's colorPosition indexes into; each entry is cast to String and used
     * as the category colour.
     */
    final ArrayList colorList;

    CategoryColorPickListener(AddTransactionCategoryActivity activity, ArrayList colorList) {
        this.activity = activity;
        this.colorList = colorList;
    }

    @Override
    public void onCategoryAdded(int colorPosition, int position, String categoryName, String categoryType) {
        // -1 means no colour was picked: only a toast appears and nothing is added.
        if (colorPosition == -1) {
            Toast.makeText(activity, "Select Color.", Toast.LENGTH_SHORT).show();
        } else {
            final CategoryModel categoryModel = new CategoryModel(categoryName, (String) colorList.get(colorPosition), false);
            // The type is matched case-insensitively against the two constants. A type that
            // matches neither is ignored, so nothing is added and no message is shown.
            if (categoryType.equalsIgnoreCase(AppConstants.incomeType)) {
                // A null or empty list skips the duplicate scan, so the first category is always
                // added.
                if (activity.incomeAdapter.getCategories() != null && activity.incomeAdapter.getCategories().size() > 0) {
                    boolean isNotExist = true;
                    // Names are compared case-insensitively and the scan stops at the first match,
                    // so an existing "Food" blocks adding "food".
                    for (int i = 0, j = activity.incomeAdapter.getCategories().size(); i < j; i++) {
                        if (activity.incomeAdapter.getCategories().get(i).getCategory().equalsIgnoreCase(categoryName)) {
                            isNotExist = false;
                            break;
                        }
                    }
                    if (isNotExist) {
                        activity.incomeAdapter.addCategory(categoryModel);
                    } else {
                        Toast.makeText(activity, "Duplicate category.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.incomeAdapter.addCategory(categoryModel);
                }
            } else if (categoryType.equalsIgnoreCase(AppConstants.expenseType)) {
                // Same duplicate rule for the expense adapter; income and expense lists are
                // checked separately, so the same name may exist in both.
                if (activity.expenseAdapter.getCategories() != null && activity.expenseAdapter.getCategories().size() > 0) {
                    boolean isNotExist = true;
                    for (int i = 0, j = activity.expenseAdapter.getCategories().size(); i < j; i++) {
                        if (activity.expenseAdapter.getCategories().get(i).getCategory().equalsIgnoreCase(categoryName)) {
                            isNotExist = false;
                            break;
                        }
                    }
                    if (isNotExist) {
                        activity.expenseAdapter.addCategory(categoryModel);
                    } else {
                        Toast.makeText(activity, "Duplicate category.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.expenseAdapter.addCategory(categoryModel);
                }
            }
        }
    }

    /**
     * Cancelling leaves both adapters unchanged.
     */
    @Override
    public void onCancel() {
    }
}
