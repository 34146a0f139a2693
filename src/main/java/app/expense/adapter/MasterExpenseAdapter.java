/*
 * Binds a list of MasterExpenseModel day entries into RecyclerView rows. Each row shows the parsed
 * date as day of month, weekday and month-year, plus the day's income and expense totals prefixed
 * by the currency string from Preferences. It also shows a proof icon and a nested vertical list
 * of the day's detail entries, built by DetailRowAdapter. The adapter keeps the list reference
 * given to its constructor rather than a copy, so edits to that list appear after a notify call. A
 * long press on a row's header passes the item and its position to the OnItemLongClickListener
 * supplied at construction.
 */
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

public class MasterExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Fragment fragment = null;
    Activity activity;
    private List<MasterExpenseModel> days;
    private int rowLayout;
    private final OnItemLongClickListener listener;
    /**
     * Parses each model's date string with AppConstants.DATE_FORMAT. One instance is shared by
     * every row bind, and Locale.US keeps month and weekday names independent of the device
     * language.
     */
    private SimpleDateFormat sourceDateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US);


    /**
     * The activity is read from the fragment once, here. The fragment must already be attached, or
     * activity is null and that null is later handed to each nested list's LinearLayoutManager.
     */
    public MasterExpenseAdapter(Fragment fragment, int layoutResource, List<MasterExpenseModel> items, OnItemLongClickListener listener) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        rowLayout = layoutResource;
        days = items;
        this.listener = listener;
    }


    /**
     * Returns the default type, so all rows share one view type and onCreateViewHolder can always
     * build a MasterViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent applies the row layout's params, and attachToRoot false leaves adding the
        // view to the RecyclerView itself.
        View view = inflater.inflate(rowLayout, parent, false);
        return new MasterViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder creating only MasterViewHolder instances.
        MasterExpenseModel item = days.get(position);
        ((MasterViewHolder) holder).bind(item, position, listener);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return days.size();
    }


    /**
     * Inner class, so it reads the adapter's activity, fragment and shared date parser directly.
     */
    class MasterViewHolder extends RecyclerView.ViewHolder {

        TextView tDate, tDay, tMonthYear, tTotalIncome, tTotalExpense;
        LinearLayout header;
        ImageView proofIcon;
        RecyclerView detailsList;


        /**
         * Views are looked up once per holder. The nested list gets its own vertical
         * LinearLayoutManager, and setHasFixedSize tells RecyclerView that content changes do not
         * resize that list.
         */
        @SuppressLint("WrongConstant")
        MasterViewHolder(View v) {
            super(v);

            header = v.findViewById(R.id.rl_header);
            tDate = v.findViewById(R.id.tv_date);
            tDay = v.findViewById(R.id.tv_day);
            tMonthYear = v.findViewById(R.id.tv_month);
            tTotalIncome = v.findViewById(R.id.tv_total_income);
            tTotalExpense = v.findViewById(R.id.tv_total_expense);
            proofIcon = v.findViewById(R.id.iv_proof);
            detailsList = v.findViewById(R.id.detailsListView);
            detailsList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            detailsList.setLayoutManager(linearLayoutManager);
        }

        /**
         * On a successful parse, "dd" gives a two-digit day, "EEE" a short weekday followed by a
         * comma, and "MMM yyyy" a short month and a four-digit year.
         */
        void bind(final MasterExpenseModel item, final int index, final OnItemLongClickListener listener) {
            Date date = null;

            try {
                date = sourceDateFormat.parse(item.getDate());
                SimpleDateFormat format = new SimpleDateFormat("dd", Locale.US);
                tDate.setText(format.format(date));

                SimpleDateFormat formatDay = new SimpleDateFormat("EEE", Locale.US);
                tDay.setText(formatDay.format(date).concat(","));

                SimpleDateFormat formatMonth = new SimpleDateFormat("MMM yyyy", Locale.US);
                tMonthYear.setText(formatMonth.format(date));

            } catch (ParseException e) {
                // On a parse failure the day field gets the raw string. The weekday and month
                // fields are cleared.
                tDate.setText(item.getDate());
                tDay.setText("");
                tMonthYear.setText("");
            }

            // A total is shown only when it is above zero; zero or negative totals hide the view.
            // The text is the currency string, a space, then AppUtils.formatAmount, so an empty
            // currency preference leaves a leading space.
            if (item.getTotalIncome() > 0) {
                tTotalIncome.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(item.getTotalIncome())));
                tTotalIncome.setVisibility(View.VISIBLE);
            } else {
                tTotalIncome.setVisibility(View.GONE);
            }

            if (item.getTotalExpense() > 0) {
                tTotalExpense.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" " + AppUtils.formatAmount(item.getTotalExpense())));
                tTotalExpense.setVisibility(View.VISIBLE);
            } else {
                tTotalExpense.setVisibility(View.GONE);
            }

            // A new listener is attached on every bind so it carries this row's current item and
            // bind-time position.
            header.setOnLongClickListener(new ExpenseLongClickListener(this, listener, item, index));

            if (item.isHavingProofImage()) {
                proofIcon.setVisibility(View.VISIBLE);
            } else {
                proofIcon.setVisibility(View.GONE);
            }

            // The listener is set even when the icon is hidden, but a GONE view receives no
            // clicks.
            proofIcon.setOnClickListener(new ProofClickListener(this, item));

            // Each bind builds a fresh detail adapter. Detail clicks are tied to the parent row's
            // index through DetailItemClickListener.
            detailsList.setAdapter(new DetailRowAdapter(fragment, R.layout.row_layout_detail, item.getDetailList(), new DetailItemClickListener(this, index)));

        }
    }


    /**
     * Callback for a long press on a row header, given the bound model and its adapter position.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(MasterExpenseModel item, int index);
    }
}
