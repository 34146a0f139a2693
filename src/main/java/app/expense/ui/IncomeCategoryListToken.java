package app.expense.ui;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same binding as ExpenseCategoryListToken, List<CategoryModel>; the fragment is only stored.
 */
class IncomeCategoryListToken extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    IncomeCategoryListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
