/*
 * Drives the report screen under Robolectric with four stored entries: it picks the year 2021 in
 * the month picker, then the whole year, a half-year and quarters, and checks the income, expense
 * and balance totals, the day list and the chart's category lists against sums of those entries.
 * The private helpers share the activity field. run() presses the show-report button and reads the
 * totals from the fragment in report_container, and period() picks a tab and an item of the period
 * dialog. Both let the main looper idle before anything is read.
 */
package ins.gabsinfos.expense.product.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * Set up only after the entries are stored; run() and period() read it, so they cannot be
     * called before setup.
     */
    private ReportActivity activity;

    /** Runs the report; returns income, expense and balance as shown, or null when no report is shown. */
    private String run() {
        activity.findViewById(R.id.btn_show_report).performClick();
        // Idling lets the work the click posts to the main looper finish before the fragment is
        // looked up.
        TestSupport.idle();
        Fragment summary = activity.getSupportFragmentManager().findFragmentById(R.id.report_container);
        // No fragment in report_container means no report was shown, which the empty-quarter case
        // at the end expects.
        if (summary == null) return null;
        return text(summary.getView(), R.id.tv_total_income) + "|" + text(summary.getView(), R.id.tv_total_expense)
                + "|" + text(summary.getView(), R.id.tv_total_saving);
    }

    private void period(View tab, int item) {
        tab.performClick();
        // Opens the period list dialog; the item index picks a period within the tab, for example
        // index 0 of the second tab gives Jan - Jun.
        activity.periodText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        TestSupport.idle();
    }

    private static String text(View root, int id) {
        // Trimmed, so padding in the shown text does not affect the exact comparisons below.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void firstAndThirdQuarterEntriesGiveTheTotalsOfYearHalfAndQuarter() {
        // Sign-in comes first because addEntry stores under the current user's uid and would fail
        // with no user.
        TestSupport.signIn("report@example.com", "Report");
        TestSupport.addEntry("2021-02-10", "Income", "Salary", "#4CAF50", 1000, "pay");
        TestSupport.addEntry("2021-08-05", "Expense", "Food", "#FF5722", 300, "lunch");
        TestSupport.addEntry("2021-09-30", "Income", "Interest", "#3F51B5", 50, "bank");
        // Falls in 2022, so it must stay out of every 2021 total below.
        TestSupport.addEntry("2022-01-01", "Expense", "Rent", "#795548", 700, "next year");
        activity = Robolectric.setupActivity(ReportActivity.class);

        activity.yearText.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(1)).setValue(2021);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("2021", activity.yearText.getText().toString());

        // Whole year 2021: income 1000 + 50 = 1050, expense 300, balance 1050 - 300 = 750, shown
        // with a thousands separator.
        assertEquals("1,050|300|750", run());
        period(activity.tabTwoText, 0);
        assertEquals("Jan - Jun", activity.periodText.getText().toString());
        // Only the February salary falls in January to June: 1000 income, 0 expense, balance 1000.
        assertEquals("1,000|0|1,000", run());
        period(activity.tabThreeText, 2);
        // Item 2 of the third tab takes the August and September entries: income 50, expense 300,
        // balance 50 - 300 = -250, shown with its minus sign.
        assertEquals("50|300|-250", run());

        // The list tab shows the quarter's two days.
        Fragment summary = activity.getSupportFragmentManager().findFragmentById(R.id.report_container);
        RecyclerView days = summary.getView().findViewById(R.id.expensesListView);
        // The quarter's entries fall on two days, 5 August and 30 September, so there are two
        // rows, and the first row shows the earlier day as 05.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("05", text(days.getChildAt(0), R.id.tv_date));

        // The chart tab lists the quarter's expense categories, its toggle the income ones.
        ((BottomNavigationView) summary.getView().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_chart_purchased);
        TestSupport.idle();
        View chart = summary.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
        RecyclerView categories = chart.findViewById(R.id.chartListView);
        // Food is the quarter's only expense category, so there is one row.
        assertEquals(1, categories.getChildCount());
        assertEquals("Food 300", text(categories.getChildAt(0), R.id.tv_category) + " " + text(categories.getChildAt(0), R.id.tv_exp_amount));
        ((ViewGroup) chart.findViewById(R.id.toggle_switch_chart)).getChildAt(1).performClick();
        TestSupport.idle();
        // The same categories list is read again, so the switch must refill that RecyclerView in
        // place; Interest 50 is the quarter's only income.
        assertEquals("Interest 50", text(categories.getChildAt(0), R.id.tv_category) + " " + text(categories.getChildAt(0), R.id.tv_exp_amount));

        // A quarter without entries shows no report and closes the loading dialog.
        period(activity.tabThreeText, 1);
        assertNull(run());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
