package app.expense.ui;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Subclass binding the type argument List<CategoryModel>; the fragment is only stored.
 */
class ExpenseCategoryListToken extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    ExpenseCategoryListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
