/*
 * Fills a spinner from a fixed String array. Each position's string goes into the tv_sp_item text
 * of a freshly inflated layout, for both the closed view and the drop-down rows. Every position is
 * enabled.
 */
package app.expense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ins.gabsinfos.expense.product.R;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    private final int layoutResId;
    private final String[] items;

    public StringSpinnerAdapter(Context context, int layoutResource, String[] objects) {
        super(context, layoutResource, 0, objects);
        inflater = LayoutInflater.from(context);
        layoutResId = layoutResource;
        items = objects;
    }

    /**
     * Inflates a new view on each call and ignores convertView. The position indexes the array
     * passed to the constructor.
     */
    private View createItemView(int position, View convertView, ViewGroup parent){
        final View view = inflater.inflate(layoutResId, parent, false);

        TextView tvDesc = view.findViewById(R.id.tv_sp_item);
        tvDesc.setText(items[position]);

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
