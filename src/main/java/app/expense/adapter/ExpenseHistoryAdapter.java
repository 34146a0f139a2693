/*
 * Lists a day's income and expense entries in a RecyclerView. Each row shows a background tinted
 * by category color, an income or expense icon, the category with its payment mode and bank, the
 * amount with the saved currency, and the description if there is one. The list size decides the
 * view type: an empty list produces one placeholder row, which is inflated but left unbound.
 * onCreateViewHolder and onBindViewHolder both branch on that type.
 */
package app.expense.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.List;

public class ExpenseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * The constructor always replaces this initial empty list with the caller's list.
     */
    private List<Expense> expenses = new ArrayList<>();
    private final int emptyViewType = 77777;

    public ExpenseHistoryAdapter(Activity activity, ArrayList<Expense> expenses) {
        this.activity = activity;
        this.expenses = expenses;
    }

    @Override
    public int getItemCount() {
        // One row for an empty list gives the placeholder a slot, so 0 expenses still shows 1 row.
        return expenses.size()>0 ? expenses.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        if (expenses.size()==0)
            return emptyViewType;

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored activity.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView;

        if (viewType == emptyViewType){
            itemView = inflater.inflate(R.layout.nothing_yet,parent,false);
            return new EmptyStateHolder(itemView);
        }else {
            itemView = inflater.inflate(R.layout.row_calender_day_transaction_history_detail, parent, false);
            return new ExpenseRowHolder(itemView);
        }
    }

    public class ExpenseRowHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView typeIcon;
        TextView categoryText, amountText, descriptionText;

        public ExpenseRowHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_root);
            typeIcon = itemView.findViewById(R.id.iv);
            categoryText = itemView.findViewById(R.id.tv_exp_category);
            amountText = itemView.findViewById(R.id.tv_exp_amount);
            descriptionText = itemView.findViewById(R.id.tv_exp_descr);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        if (viewType ==emptyViewType) {
            // Show nothing here
        } else {
            ExpenseRowHolder rowHolder = (ExpenseRowHolder) holder;
            final Expense expense = expenses.get(position);
            // Set background of category color
            LayerDrawable background = (LayerDrawable) rowHolder.container.getBackground().mutate();
            // The background must be a LayerDrawable with a GradientDrawable layer whose id is
            // outerRectangle, or the casts fail.
            GradientDrawable outerRect = (GradientDrawable) background
                    .findDrawableByLayerId(R.id.outerRectangle);
            String colorCode = expense.getCategoryColor();
            // A null color uses colorAccent; any other value must be a string Color.parseColor
            // accepts.
            int color = colorCode!=null?Color.parseColor(colorCode):activity.getResources().getColor(R.color.colorAccent);
            outerRect.setColor(color);

            // The comparison ignores case. A type that is neither income nor expense leaves the
            // icon as it was.
            if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)){
                rowHolder.typeIcon.setImageResource(R.drawable.img_income);
            }else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)){
                rowHolder.typeIcon.setImageResource(R.drawable.img_expense);
            }
            // Builds the category line from the payment mode. For category "Food" and mode "cash",
            // the text is "Food  (cash)". For mode "Card" with bank "City", it is "Food  (Card -
            // City)". A null or blank mode shows just "Food".
            if (expense.getPaymentMode() != null && expense.getPaymentMode().trim().length() > 0) {
                if (expense.getPaymentMode().equalsIgnoreCase("Cash")) {
                    rowHolder.categoryText.setText(expense.getCategory().concat("  (").concat(expense.getPaymentMode()).concat(")"));
                } else {
                    rowHolder.categoryText.setText(expense.getCategory().concat("  (").concat(expense.getPaymentMode()).concat(" - ").concat(expense.getBankName()).concat(")"));
                }
            } else {
                rowHolder.categoryText.setText(expense.getCategory());
            }
            // Set amount
            rowHolder.amountText.setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(expense.getAmount())));

            // Set description
            if (expense.getDescription().trim().length() > 0) {
                rowHolder.descriptionText.setText(expense.getDescription());
                rowHolder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                rowHolder.descriptionText.setVisibility(View.GONE);
            }
        }
    }

    public class EmptyStateHolder extends RecyclerView.ViewHolder{
        public TextView messageView;

        public EmptyStateHolder(View view){
            super(view);
            messageView = view.findViewById(R.id.tvAlertMessage);
        }
    }
}
