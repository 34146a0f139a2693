/*
 * Binds category totals to chart legend rows. Each key is split into a name and a colour, and each
 * value is shown as a currency amount and as a whole percent of the grand total. updateData
 * replaces the rows and the type together, and taps go through ItemClickListener to the
 * CategoryClickCallback.
 */
package app.expense.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row per category total: colour, name, amount and its share of the grand total, in the map's
 * order. Keys are "category,#colour".
 */
public class CategoryChartAdapter extends RecyclerView.Adapter<CategoryChartAdapter.CategoryChartHolder> {
    private final Context context;
    private final CategoryClickCallback callback;
    private final ArrayList<Map.Entry<String, Long>> rows = new ArrayList<>();
    private long grandTotal;
    /**
     * The type the rows belong to; read by ItemClickListener at tap time.
     */
    String itemType;

    public CategoryChartAdapter(Context context, String itemType, Map<String, Long> totals, long grandTotal, CategoryClickCallback callback) {
        this.context = context;
        this.callback = callback;
        // The first fill takes the same path as later reloads, through updateData.
        updateData(itemType, totals, grandTotal);
    }

    /**
     * Rows are copied from a copy of the map, so the caller may clear or refill its map afterwards.
     */
    public void updateData(String type, Map<String, Long> totals, long grandTotal) {
        this.itemType = type;
        this.grandTotal = grandTotal;
        rows.clear();
        // The LinkedHashMap copy iterates in the source map's order, and that order sets the row
        // order.
        rows.addAll(new LinkedHashMap<>(totals).entrySet());
        notifyDataSetChanged();
    }

    /**
     * Only the rows are dropped; itemType and grandTotal stay until the next updateData.
     */
    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public CategoryChartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryChartHolder(LayoutInflater.from(context).inflate(R.layout.row_category_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryChartHolder holder, int position) {
        // Part 0 is the category name and part 1 is its colour; the key "Food,#FF5722" gives the
        // name Food and the colour #FF5722.
        String[] keyParts = rows.get(position).getKey().split(",");
        // With amount 250 and a grand total of 1000, the share is 250*100/1000 = 25%; an amount of
        // 333 gives 33%.
        long amount = rows.get(position).getValue();
        // The literal text "null" in the colour part falls back to colorAccent; any other text
        // goes to Color.parseColor, which throws on text it cannot read.
        holder.colorIcon.setColorFilter(!keyParts[1].equals("null") ? Color.parseColor(keyParts[1]) : ContextCompat.getColor(context, R.color.colorAccent));
        holder.categoryText.setText(keyParts[0]);
        // The currency text comes from preferences and is blank when none is saved, followed by a
        // space and the formatted amount.
        holder.amountText.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(amount)));
        // Whole percent, rounded down; a zero total (nothing loaded yet) shows 0%.
        holder.shareText.setText((grandTotal > 0 ? amount * 100 / grandTotal : 0) + "%");
        // Each bind makes a new listener that carries this row's name and amount, so a recycled
        // holder never reports the row it showed before.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, callback, keyParts[0], amount));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    class CategoryChartHolder extends RecyclerView.ViewHolder {
        final CategoryChartAdapter owner = CategoryChartAdapter.this;
        final ImageView colorIcon;
        final TextView categoryText, amountText, shareText;

        CategoryChartHolder(View view) {
            super(view);
            colorIcon = view.findViewById(R.id.iv_color);
            categoryText = view.findViewById(R.id.tv_category);
            amountText = view.findViewById(R.id.tv_exp_amount);
            shareText = view.findViewById(R.id.tv_share);
        }
    }

    public interface CategoryClickCallback {
        void onCategoryClick(String category, long amount, String type);
    }
}
