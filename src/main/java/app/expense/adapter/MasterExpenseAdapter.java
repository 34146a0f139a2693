package app.expense.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Binds one row per entry of the given list; each row also hosts its own nested vertical list of
 * that entry's detail items.
 */
public class MasterExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Fragment f_l_o = null;
    Activity activity;
    private List<MasterExpenseModel> user_e_l;
    private int rLayout;
    private final OnItemLongClickListener listener;
    /**
     * One parser is shared by every holder. SimpleDateFormat keeps mutable state, so it is only
     * used from bind calls.
     */
    private SimpleDateFormat sourceDateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US);


    /**
     * The list is kept by reference, not copied, so the caller's later changes show up after a
     * notify call. The activity is read once here, so the fragment must already be attached.
     */
    public MasterExpenseAdapter(Fragment fg, int layoutResource, List<MasterExpenseModel> items, OnItemLongClickListener listener) {
        this.f_l_o = fg;
        this.activity = f_l_o.getActivity();
        rLayout = layoutResource;
        user_e_l = items;
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from the XML apply.
        View view = inflater.inflate(rLayout, parent, false);
        return new MasterViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int _position) {
        MasterExpenseModel item = user_e_l.get(_position);
        ((MasterViewHolder) _holder).bind(item, _position, listener);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return user_e_l.size();
    }


    class MasterViewHolder extends RecyclerView.ViewHolder {

        TextView tDate, tDay, tMonthYear, tTotalIncome, tTotalExpense;
        LinearLayout rl;
        ImageView iv_proof;
        RecyclerView detailsList;


        /**
         * The nested list's layout manager is created once per holder. Rebinding only swaps its
         * adapter.
         */
        @SuppressLint("WrongConstant")
        MasterViewHolder(View v) {
            super(v);

            rl = v.findViewById(R.id.rl_header);
            tDate = v.findViewById(R.id.tv_date);
            tDay = v.findViewById(R.id.tv_day);
            tMonthYear = v.findViewById(R.id.tv_month);
            tTotalIncome = v.findViewById(R.id.tv_total_income);
            tTotalExpense = v.findViewById(R.id.tv_total_expense);
            iv_proof = v.findViewById(R.id.iv_proof);
            detailsList = v.findViewById(R.id.detailsListView);
            detailsList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
            detailsList.setLayoutManager(linearLayoutManager);
        }

        /**
         * Views are recycled, so every branch below sets both visible and gone states. A row never
         * inherits visibility from the previous item.
         */
        void bind(final MasterExpenseModel _item, final int _index, final OnItemLongClickListener _listener) {
            Date date = null;

            try {
                date = sourceDateFormat.parse(_item.getDate());
                // Locale.US keeps English day and month names whatever the device language is. The
                // row shows a two-digit day, a short weekday with a trailing comma, and a short
                // month with a four-digit year.
                SimpleDateFormat format = new SimpleDateFormat("dd", Locale.US);
                tDate.setText(format.format(date));

                SimpleDateFormat formatDay = new SimpleDateFormat("EEE", Locale.US);
                tDay.setText(formatDay.format(date).concat(","));

                SimpleDateFormat formatMonth = new SimpleDateFormat("MMM yyyy", Locale.US);
                tMonthYear.setText(formatMonth.format(date));

            } catch (ParseException e) {
                // On a parse failure the day field gets the raw string. The weekday and month
                // fields are cleared.
                tDate.setText(_item.getDate());
                tDay.setText("");
                tMonthYear.setText("");
            }

            // Zero or negative totals hide the field instead of showing a zero amount.
            if (_item.getTotalIncome() > 0) {
                // Currency prefix comes from preferences. With no stored value the text starts
                // with a single space.
                tTotalIncome.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(_item.getTotalIncome())));
                tTotalIncome.setVisibility(View.VISIBLE);
            } else {
                tTotalIncome.setVisibility(View.GONE);
            }

            if (_item.getTotalExpense() > 0) {
                tTotalExpense.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(_item.getTotalExpense())));
                tTotalExpense.setVisibility(View.VISIBLE);
            } else {
                tTotalExpense.setVisibility(View.GONE);
            }

            // A new listener is built per bind so it carries this row's current item and index,
            // not those of a recycled row.
            rl.setOnLongClickListener(new ExpenseLongClickListener(this, _listener, _item, _index));

            if (_item.isHavingProofImage()) {
                iv_proof.setVisibility(View.VISIBLE);
            } else {
                iv_proof.setVisibility(View.GONE);
            }

            iv_proof.setOnClickListener(new ProofClickListener(this, _item));

            // A fresh detail adapter is created on every bind. Its click listener captures this
            // row's index.
            detailsList.setAdapter(new DetailRowAdapter(f_l_o, R.layout.row_layout_detail, _item.getDetailList(), new DetailItemClickListener(this, _index)));

        }
    }


    /**
     * Callback for a long press on a row's header. It receives the bound item and its adapter
     * index.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(MasterExpenseModel item, int index);
    }
}
