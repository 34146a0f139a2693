package app.expense.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ins.gabsinfos.expense.product.Model.Expense;

import java.util.ArrayList;

// SKELETON: members only, filled in by the dashboard issue.
public class DetailRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DetailRowAdapter(Fragment fragment, int layoutResource, ArrayList<Expense> details, DetailItemClickListener listener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
