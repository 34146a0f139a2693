package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.MasterExpenseAdapter;

import b.k.a.h_2;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows the transaction list received under the "TransactionList" argument key.
 */
public class ReportListFragment extends h_2 {
    private ArrayList<MasterExpenseModel> transactions;

    private void setupRecyclerView() {
        RecyclerView recyclerView = M().findViewById(R.id.expensesListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(o()));
        MasterExpenseAdapter adapter = new MasterExpenseAdapter(this, R.layout.row_layout,transactions,new ExpenseItemListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View layoutView = inflater.inflate(R.layout.fragment_report_details_in_list, null);
        layoutView.setOnTouchListener(new IgnoreTouchListener(this));
        layoutView.setBackgroundColor(a_2.a(Objects.requireNonNull(o()), android.R.color.white));
        layoutView.addOnLayoutChangeListener(new ListLayoutListener(this));
        return layoutView;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Without arguments, transactions stays null and is handed to the adapter as is.
        if (t() != null){
            transactions = (ArrayList<MasterExpenseModel>) t().getSerializable("TransactionList");
        }
        // Runs after transactions is read, so the adapter receives the list from the arguments.
        setupRecyclerView();
    }

    @Override
    public void ba() {
        super.ba();
        System.gc();
    }
}
