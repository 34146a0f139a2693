/*
 * Handles a tap on a group in an expandable list: it scrolls the list to that group and swaps the
 * group's arrow icon, then leaves the expanding or collapsing to the list.
 */
package app.expense.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import ins.gabsinfos.expense.product.R;

class ExpandIconClickListener implements ExpandableListView.OnGroupClickListener {
    final ChartFragment fragment;

    ExpandIconClickListener(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        parent.smoothScrollToPosition(groupPosition);
        // The state read here is the one from before the tap takes effect, so an expanded group
        // that is about to collapse gets ic_up.
        if (parent.isGroupExpanded(groupPosition)) {
            ((ImageView) v.findViewById(R.id.expandable_icon)).setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_up));
        } else {
            ((ImageView) v.findViewById(R.id.expandable_icon)).setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.ic_down));
        }
        // Returning false lets the list run its default toggle after this method returns.
        return false;
    }
}
