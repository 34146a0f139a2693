package app.expense.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One category's entries: a group per date showing the date and its sum, the entries beneath it.
 * The groupers keep each group's sum in totalIncome whatever the type.
 */
public class CategoryDetailAdapter extends BaseExpandableListAdapter {
    private final Activity activity;
    private final ArrayList<MasterExpenseModel> groups;
    private final HashMap<MasterExpenseModel, List<Expense>> children;

    public CategoryDetailAdapter(Activity activity, ArrayList<MasterExpenseModel> groups, HashMap<MasterExpenseModel, List<Expense>> children, long total) {
        this.activity = activity;
        this.groups = groups;
        this.children = children;
    }

    @Override public int getGroupCount() { return groups.size(); }
    @Override public int getChildrenCount(int groupPosition) { return children.get(groups.get(groupPosition)).size(); }
    @Override public Object getGroup(int groupPosition) { return groups.get(groupPosition); }
    @Override public Object getChild(int groupPosition, int childPosition) { return children.get(groups.get(groupPosition)).get(childPosition); }
    @Override public long getGroupId(int groupPosition) { return groupPosition; }
    @Override public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override public boolean hasStableIds() { return false; }
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }

    /**
     * The group click listeners set the icon from the state before the tap (expanded gives ic_up),
     * and this view is redrawn after every expand or collapse, so it follows the same rule:
     * expanded shows ic_down, collapsed shows ic_up.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.row_category_detail_group, parent, false);
        MasterExpenseModel group = groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.tv_date)).setText(group.getDate());
        ((TextView) view.findViewById(R.id.tv_exp_amount)).setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(group.getTotalIncome())));
        ((ImageView) view.findViewById(R.id.expandable_icon)).setImageResource(isExpanded ? R.drawable.ic_down : R.drawable.ic_up);
        return view;
    }

    /**
     * A row like the day history: type icon, category, amount and description on the category colour.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.row_calender_day_transaction_history_detail, parent, false);
        Expense expense = (Expense) getChild(groupPosition, childPosition);
        // mutate() keeps the colour to this row; the drawable state is otherwise shared by every row.
        LayerDrawable background = (LayerDrawable) view.findViewById(R.id.rl_root).getBackground().mutate();
        ((GradientDrawable) background.findDrawableByLayerId(R.id.outerRectangle)).setColor(expense.getCategoryColor() != null ? Color.parseColor(expense.getCategoryColor()) : ContextCompat.getColor(activity, R.color.colorAccent));
        ((ImageView) view.findViewById(R.id.iv)).setImageResource(expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME) ? R.drawable.img_income : R.drawable.img_expense);
        ((TextView) view.findViewById(R.id.tv_exp_category)).setText(expense.getCategory());
        ((TextView) view.findViewById(R.id.tv_exp_amount)).setText(Preferences.getString("KEY_CURRENCY_TYPE", "").concat(" ").concat(AppUtils.formatAmount(expense.getAmount())));
        ((TextView) view.findViewById(R.id.tv_exp_descr)).setText(expense.getDescription());
        return view;
    }
}
