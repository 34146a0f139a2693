package ins.gabsinfos.expense.product.Activity;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

/**
 * Carries only the List<BankModel> type argument and the activity reference.
 */
class AddBankListTypeToken extends com.google.gson.reflect.TypeToken<List<BankModel>> {
    final AddBankActivity activity;

    AddBankListTypeToken(AddBankActivity activity) {
        this.activity = activity;
    }
}
