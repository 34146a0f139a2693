/*
 * Gson type token for List<BankModel>, used by UserDataListener to parse stored bank JSON.
 */
package ins.gabsinfos.expense.product.Activity;

import com.google.gson.reflect.TypeToken;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

class BankListTypeToken extends TypeToken<List<BankModel>> {
    final UserDataListener owner;

    BankListTypeToken(UserDataListener owner) {
        this.owner = owner;
    }
}
