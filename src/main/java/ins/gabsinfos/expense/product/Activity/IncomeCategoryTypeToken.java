/*
 * Gson type token that captures List<CategoryModel> for reading the stored income category list
 * back from JSON; the activity field is only stored.
 */
package ins.gabsinfos.expense.product.Activity;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

class IncomeCategoryTypeToken extends com.google.gson.reflect.TypeToken<List<CategoryModel>> {
    final AddTransactionCategoryActivity activity;

    IncomeCategoryTypeToken(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }
}
