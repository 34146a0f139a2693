/*
 * Subclassing TypeToken captures the generic type List<CategoryModel>, so Gson can turn a JSON
 * array into category models.
 */
package app.expense.ui;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

class ExpenseCategoryListToken extends TypeToken<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    ExpenseCategoryListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
