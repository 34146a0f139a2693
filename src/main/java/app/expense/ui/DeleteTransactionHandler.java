/*
 * Long-press handler for day rows. With a network available it shows a yes/no dialog naming the
 * item's id: ConfirmDeleteListener carries the item and position to HomeFragment on yes, and
 * CancelDeleteListener closes the dialog on no. Without a network it only shows the connection
 * error.
 */
package app.expense.ui;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.expense.adapter.MasterExpenseAdapter;
import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.Objects;

class DeleteTransactionHandler implements MasterExpenseAdapter.OnItemLongClickListener {
    final HomeFragment fragment;

    DeleteTransactionHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(MasterExpenseModel item, final int position) {
        // The fragment must be attached here, or requireNonNull throws.
        if (AppUtils.isNetworkAvailable(Objects.requireNonNull(fragment.getActivity()))) {
            Dialog deleteDialog;
            AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
            deleteDialogBuilder.setTitle(fragment.getString(R.string.alert));
            deleteDialogBuilder.setMessage("Sure to delete all transaction entries for selected '" + item.getId()+"' date?");
            deleteDialogBuilder.setPositiveButton(fragment.getString(R.string.action_yes), new ConfirmDeleteListener(this, item, position));
            deleteDialogBuilder.setNegativeButton(fragment.getString(R.string.action_no), new CancelDeleteListener(this));
            deleteDialog = deleteDialogBuilder.create();
            // A non-cancelable dialog forces the user to pick yes or no instead of backing out.
            deleteDialog.setCancelable(false);
            deleteDialog.show();

        } else {
            AppUtils.showConnectionError(fragment.getActivity());
        }
    }
}
