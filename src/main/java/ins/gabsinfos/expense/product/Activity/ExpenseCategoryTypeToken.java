/*
 * Gson type token that captures List<CategoryModel> for reading the stored expense category list
 * back from JSON; the activity field is only stored.
 */
package ins.gabsinfos.expense.product.Activity;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.CategoryModel;

import java.util.List;

class ExpenseCategoryTypeToken extends TypeToken<List<CategoryModel>> {
    final AddTransactionCategoryActivity activity;

    ExpenseCategoryTypeToken(AddTransactionCategoryActivity activity) {
        this.activity = activity;
    }
}
