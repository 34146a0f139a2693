/*
 * Fills a spinner with categories. Each item, in both the closed view and the drop-down, shows the
 * category name next to an icon tinted with the category's color. Both view methods go through
 * createItemView, and every position is enabled.
 */
package app.expense.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.List;

public class CategorySpinnerAdapter extends ArrayAdapter<CategoryModel> {

    private final LayoutInflater inflater;
    private final Context context;
    private final int layoutResId;
    private final List<CategoryModel> categories;

    public CategorySpinnerAdapter(Context context, int layoutResource, ArrayList<CategoryModel> objects) {
        // The 0 text view id is never used by ArrayAdapter, because getView and getDropDownView
        // are both overridden.
        super(context, layoutResource, 0, objects);
        inflater = LayoutInflater.from(context);
        this.context = context;
        layoutResId = layoutResource;
        categories = objects;
    }

    /**
     * A new view is inflated on each call and convertView is ignored. The layout must contain
     * iv_color and tv_desc.
     */
    private View createItemView(int position, View convertView, ViewGroup parent){
        final View view = inflater.inflate(layoutResId, parent, false);

        CategoryModel category = categories.get(position);
        ImageView colorIcon = view.findViewById(R.id.iv_color);
        TextView label = view.findViewById(R.id.tv_desc);
        label.setText(category.getCategory());
        String colorCode = category.getColor();
        // A missing color uses colorAccent. Any other string goes through Color.parseColor, so a
        // value like "#4CAF50" tints the icon green, while an unparseable one throws.
        int color = colorCode!=null?Color.parseColor(colorCode): ContextCompat.getColor(context,R.color.colorAccent);
        colorIcon.setColorFilter(color);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
