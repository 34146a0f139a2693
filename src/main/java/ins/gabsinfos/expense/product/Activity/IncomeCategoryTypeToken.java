package ins.gabsinfos.expense.product.Activity;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

/**
 * Same type argument as ExpenseCategoryTypeToken. It holds only the activity.
 */
class IncomeCategoryTypeToken extends d.d.d.c.a_2<List<CategoryModel>> {
    final AddTransactionCategoryActivity activity;

    IncomeCategoryTypeToken(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }
}
