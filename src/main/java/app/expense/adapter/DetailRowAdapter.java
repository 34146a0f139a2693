/*
 * Shows one day's entries inside a dashboard row. Rows are inflated from the caller's layout and
 * reuse the parent's ExpenseRowHolder binding, and a tap passes the entry and its position to the
 * DetailItemClickListener, which acts only for HomeFragment.
 */
package app.expense.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.gabsinfos.expense.product.Model.Expense;

import java.util.ArrayList;

/**
 * One day's entries inside a dashboard row. Rows look and bind like the day view's history rows,
 * in the given layout; a tap goes to the DetailItemClickListener.
 */
public class DetailRowAdapter extends ExpenseHistoryAdapter {
    final Fragment fragment;
    final int layoutResource;
    final ArrayList<Expense> details;
    final DetailItemClickListener listener;

    public DetailRowAdapter(Fragment fragment, int layoutResource, ArrayList<Expense> details, DetailItemClickListener listener) {
        super(fragment.getActivity(), details);
        this.fragment = fragment;
        this.layoutResource = layoutResource;
        this.details = details;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When the list is empty, row creation is left to the parent, so its own holder is used in
        // place of a DetailRowHolder.
        if (details.isEmpty()) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false);
        return new DetailRowHolder(itemView);
    }

    class DetailRowHolder extends ExpenseRowHolder implements View.OnClickListener {
        DetailRowHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it follows rows added or removed since binding;
            // it serves both as the list index and as the child position.
            int position = getAdapterPosition();
            listener.onItemClick(fragment, details.get(position), position);
        }
    }
}
