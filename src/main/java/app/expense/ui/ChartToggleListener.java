package app.expense.ui;

import app.expense.util.AppConstants;

/**
 * Switches the report chart between expense and income totals.
 */
class ChartToggleListener implements belka.us.androidtoggleswitch.widgets.a_2.b_2 {
    final ReportFragment fragment;

    ChartToggleListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, boolean isSelect) {
        // Position 0 selects expenses and any other position selects income. isSelect is not used.
        if (position == 0) fragment.loadCategoryTotals(AppConstants.TYPE_EXPENSE);
        else fragment.loadCategoryTotals(AppConstants.TYPE_INCOME);
    }
}
