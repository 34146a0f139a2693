package ins.gabsinfos.expense.product.Activity;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

/**
 * Carries only the List<BankModel> type argument and the activity reference.
 */
class BankListTypeToken2 extends com.google.gson.reflect.TypeToken<List<BankModel>> {
    final AddBankActivity activity;

    BankListTypeToken2(AddBankActivity activity) {
        this.activity = activity;
    }
}
