/*
 * Success callback for the delete task. It dismisses the progress dialog, subtracts the removed
 * day's income and expense from DashboardActivity's running totals and refreshes the totals
 * display. It then removes the entry at the captured position from masterExpenseList and redraws
 * the fragment's adapter. Removal is by index, so the position must still refer to the same model
 * when this runs.
 */
package app.expense.ui;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.Objects;

class DeleteSuccessListener implements OnSuccessListener<Void> {
    final HomeFragment fragment;
    final MasterExpenseModel model;
    final int position;

    DeleteSuccessListener(HomeFragment fragment, MasterExpenseModel model, int position) {
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onSuccess(Void aVoid) {
        AppUtils.dismissDialog();
        ((DashboardActivity) Objects.requireNonNull(fragment.getActivity())).totalIncome = ((DashboardActivity) fragment.getActivity()).totalIncome - model.getTotalIncome();
        ((DashboardActivity) fragment.getActivity()).totalExpense = ((DashboardActivity) fragment.getActivity()).totalExpense - model.getTotalExpense();
        ((DashboardActivity) fragment.getActivity()).updateTotals();
        ((DashboardActivity) fragment.getActivity()).masterExpenseList.remove(position);
        // A full refresh follows because removing by index shifts every later entry down by one.
        fragment.adapter.notifyDataSetChanged();
        Toast.makeText(fragment.getActivity(), "Transaction removed successfully", Toast.LENGTH_SHORT).show();
    }
}
