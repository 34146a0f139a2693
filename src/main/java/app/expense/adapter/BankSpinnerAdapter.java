/*
 * Fills a spinner with bank names. The constructor's layout is inflated for both the closed view
 * and each drop-down row, and its tv_sp_item text is set to the bank name. Every position is
 * reported as enabled.
 */
package app.expense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ins.gabsinfos.expense.product.Model.BankModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.List;

public class BankSpinnerAdapter extends ArrayAdapter<BankModel> {

    private final LayoutInflater inflater;
    private final int layoutResId;
    private final List<BankModel> banks;

    public BankSpinnerAdapter(Context context, int layoutResource, ArrayList<BankModel> objects) {
        // ArrayAdapter is given 0 as the text view id, but both view methods are overridden here,
        // so its own binding is never used.
        super(context, layoutResource, 0, objects);
        inflater = LayoutInflater.from(context);
        layoutResId = layoutResource;
        banks = objects;
    }

    /**
     * Inflates a fresh view on every call and ignores convertView, so rows are not recycled. The
     * layout must contain a TextView with id tv_sp_item.
     */
    private View createItemView(int position, View convertView, ViewGroup parent){
        final View view = inflater.inflate(layoutResId, parent, false);

        BankModel bank = banks.get(position);
        TextView tvDesc = view.findViewById(R.id.tv_sp_item);
        tvDesc.setText(bank.getBankName());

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
