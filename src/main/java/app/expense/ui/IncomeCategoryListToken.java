package app.expense.ui;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same binding as ExpenseCategoryListToken, List<CategoryModel>; the fragment is only stored.
 */
class IncomeCategoryListToken extends TypeToken<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    IncomeCategoryListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
