/*
 * Shows or hides one given layout as the selection of a spinner changes.
 */
package app.expense.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

class LayoutToggleSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ExpenseEntryFragment fragment;
    final LinearLayout layout;

    LayoutToggleSpinnerListener(ExpenseEntryFragment fragment, LinearLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first item (position 0) hides the layout with GONE, so it takes no space; any other
        // item shows it, so position 2 gives VISIBLE.
        this.layout.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clearing the selection leaves the layout's visibility as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
