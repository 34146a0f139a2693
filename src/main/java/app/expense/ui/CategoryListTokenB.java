package app.expense.ui;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same binding as CategoryListToken, List<CategoryModel>; the fragment is only stored.
 */
class CategoryListTokenB extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    CategoryListTokenB(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
