/*
 * Handles taps on date groups in the category details list: scrolls the tapped group into view and
 * swaps its arrow icon according to whether the group was expanded before the tap.
 */
package app.expense.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import ins.gabsinfos.expense.product.R;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ReportFragment fragment;

    GroupClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        parent.smoothScrollToPosition(groupPosition);
        if (!parent.isGroupExpanded(groupPosition)) {
            ((ImageView) view.findViewById(R.id.expandable_icon)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_down));
        } else {
            ((ImageView) view.findViewById(R.id.expandable_icon)).setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_up));
        }
        // Returning false lets the ExpandableListView run its own expand or collapse after this
        // handler.
        return false;
    }
}
