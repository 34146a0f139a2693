package app.expense.ui;

import ins.gabsinfos.expense.product.Model.BankModel;

import java.util.List;

/**
 * Subclass binding the type argument List<BankModel>; the fragment is only stored.
 */
class BankListToken extends d.d.d.c.a_2<List<BankModel>> {
    final ExpenseEntryFragment fragment;

    BankListToken(ExpenseEntryFragment fragment) {
        this.fragment = fragment;
    }
}
