/*
 * Shows the transaction list passed in the fragment arguments as a vertical RecyclerView.
 * onCreateView inflates the layout and installs touch and layout listeners. onActivityCreated then
 * reads the "TransactionList" argument and builds the adapter. This order matters because
 * setupRecyclerView looks up the RecyclerView through getView(), which exists only after
 * onCreateView has returned.
 */
package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.MasterExpenseAdapter;

import androidx.fragment.app.Fragment;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Objects;

public class ReportListFragment extends Fragment {
    private ArrayList<MasterExpenseModel> transactions;

    private void setupRecyclerView() {
        RecyclerView recyclerView = getView().findViewById(R.id.expensesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row clicks go to an ExpenseItemListener bound to this fragment; the list in the
        // transactions field is handed to the adapter as is.
        recyclerView.setAdapter(new MasterExpenseAdapter(this, R.layout.row_layout,transactions,new ExpenseItemListener(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the container.
        View layoutView = inflater.inflate(R.layout.fragment_report_details_in_list, null);
        layoutView.setOnTouchListener(new IgnoreTouchListener(this));
        layoutView.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), android.R.color.white));
        layoutView.addOnLayoutChangeListener(new ListLayoutListener(this));
        return layoutView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, transactions stays null and the adapter is built with that null list.
        if (getArguments() != null){
            transactions = (ArrayList<MasterExpenseModel>) getArguments().getSerializable("TransactionList");
        }
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }
}
