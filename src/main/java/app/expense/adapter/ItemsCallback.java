package app.expense.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// SKELETON: members only, filled in by the downloads issue.
public class ItemsCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemsCallback(Activity activity, ArrayList files) {
    }

    public void addAll(ArrayList files) {
    }

    public void setItems(ArrayList files) {
    }

    public void onItemsLoaded(ArrayList files) {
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
