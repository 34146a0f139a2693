package app.expense.ui;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same binding as CategoryListToken, List<CategoryModel>; the fragment is only stored.
 */
class CategoryListTokenB extends d.d.d.c.a_2<List<CategoryModel>> {
    final ExpenseEntryFragment fragment;

    CategoryListTokenB(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
