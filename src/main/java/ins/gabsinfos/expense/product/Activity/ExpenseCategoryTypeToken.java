package ins.gabsinfos.expense.product.Activity;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same type argument as IncomeCategoryTypeToken. The two differ only by name.
 */
class ExpenseCategoryTypeToken extends d.d.d.c.a_2<List<CategoryModel>> {
    final AddTransactionCategoryActivity activity;

    ExpenseCategoryTypeToken(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }
}
