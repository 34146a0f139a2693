package app.expense.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

// SKELETON: members only, filled in by the chart issue.
public class CategoryChartAdapter extends RecyclerView.Adapter<CategoryChartAdapter.CategoryChartHolder> {
    String itemType;

    public CategoryChartAdapter(Context context, String itemType, Map<String, Long> totals, long grandTotal, CategoryClickCallback callback) {
        this.itemType = itemType;
    }

    public void updateData(String type, Map<String, Long> totals, long grandTotal) {
    }

    public void clear() {
    }

    @Override
    public CategoryChartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(CategoryChartHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class CategoryChartHolder extends RecyclerView.ViewHolder {
        final CategoryChartAdapter owner = CategoryChartAdapter.this;

        CategoryChartHolder(View view) {
            super(view);
        }
    }

    public interface CategoryClickCallback {
        void onCategoryClick(String category, long amount, String type);
    }
}
