/*
 * Starts the download of an expense's proof image when its icon is tapped, by handing the stored
 * expense to the pager adapter's downloadImage.
 */
package app.expense.adapter;

import android.view.View;

import ins.gabsinfos.expense.product.Model.Expense;

class DownloadClickListener implements View.OnClickListener{
    final ExpenseImagePagerAdapter adapter;
    final Expense expense;

    DownloadClickListener(ExpenseImagePagerAdapter adapter, Expense expense) {
        this.adapter = adapter;
        this.expense = expense;
    }

    @Override
    public void onClick(View view) {
        adapter.downloadImage(expense);
    }
}
