/*
 * Gson type token that captures List<BankModel>, so the element type survives erasure when a bank
 * list is parsed from JSON; the activity field is only stored.
 */
package ins.gabsinfos.expense.product.Activity;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

class AddBankListTypeToken extends TypeToken<List<BankModel>> {
    final AddBankActivity activity;

    AddBankListTypeToken(AddBankActivity activity) {
        this.activity = activity;
    }
}
