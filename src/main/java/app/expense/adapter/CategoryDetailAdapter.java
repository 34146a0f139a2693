package app.expense.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// SKELETON: members only, filled in by the chart issue.
public class CategoryDetailAdapter extends BaseExpandableListAdapter {
    public CategoryDetailAdapter(Activity activity, ArrayList<MasterExpenseModel> groups, HashMap<MasterExpenseModel, List<Expense>> children, long total) {
    }

    @Override public int getGroupCount() { return 0; }
    @Override public int getChildrenCount(int groupPosition) { return 0; }
    @Override public Object getGroup(int groupPosition) { return null; }
    @Override public Object getChild(int groupPosition, int childPosition) { return null; }
    @Override public long getGroupId(int groupPosition) { return groupPosition; }
    @Override public long getChildId(int groupPosition, int childPosition) { return childPosition; }
    @Override public boolean hasStableIds() { return false; }
    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) { return null; }
    @Override public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) { return null; }
    @Override public boolean isChildSelectable(int groupPosition, int childPosition) { return false; }
}
