/*
 * Subclassing TypeToken captures the generic type List<BankModel>, so Gson can turn a JSON array
 * into bank models.
 */
package app.expense.ui;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

class BankListToken extends TypeToken<List<BankModel>> {
    final ExpenseEntryFragment fragment;

    BankListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
