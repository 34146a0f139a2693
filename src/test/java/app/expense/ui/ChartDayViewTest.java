/*
 * Robolectric tests that seed three expenses in the current month (Food 100 on day 3, Food 200 and
 * Rent 900 on day 5), build the dashboard and check what its chart and calendar tabs show.
 * TestSupport.idle is called after every click or load and before any view is read, since the
 * lists are filled through callbacks. Because each test computes the month from today, the seeded
 * entries always fall in the month the dashboard opens on.
 */
package app.expense.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whiteelephant.monthpicker.MonthPickerDialog;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The dashboard's chart tab (category totals, their per-day detail) and calendar tab (one day's
 * entries).
 */
@RunWith(RobolectricTestRunner.class)
public class ChartDayViewTest {
    /**
     * The prefix ends with a dash, so adding "03" gives the third day of the current month;
     * Locale.US keeps the digits ASCII.
     */
    private final String month = new SimpleDateFormat("yyyy-MM-", Locale.US).format(new Date());
    private DashboardActivity activity;

    @Before
    public void setUp() {
        TestSupport.signIn("ann@example.com", "Ann");
        TestSupport.addEntry(month + "03", "Expense", "Food", "#FF5722", 100, "bread");
        TestSupport.addEntry(month + "05", "Expense", "Food", "#FF5722", 200, "");
        TestSupport.addEntry(month + "05", "Expense", "Rent", "#795548", 900, "flat");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        TestSupport.idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * List views create their child rows only after measure and layout; a 480 by 800 box leaves
     * room for every row these tests expect.
     */
    private static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 480, 800);
    }

    /**
     * Returns the resource id the shown drawable was created from, read through Robolectric's
     * shadow, so it can be compared with R.drawable.ic_down or ic_up.
     */
    private static int icon(View group) {
        return shadowOf(((ImageView) group.findViewById(R.id.expandable_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chartRanksCategoriesAndOpensTheirDays() {
        activity.findViewById(R.id.tv_tab_chart).performClick();
        TestSupport.idle();
        RecyclerView rows = activity.findViewById(R.id.chartListView);
        layout(rows);
        // Categories are ranked by amount: Rent 900 comes before Food 300, and 900 of the month's
        // 1,200 gives "75%".
        assertEquals(2, rows.getChildCount());
        assertEquals("Rent", text(rows.getChildAt(0), R.id.tv_category));
        assertEquals("75%", text(rows.getChildAt(0), R.id.tv_share));
        assertEquals("Food", text(rows.getChildAt(1), R.id.tv_category));
        // Food's two entries, 100 + 200, give 300, shown with a space before the number.
        assertEquals(" 300", text(rows.getChildAt(1), R.id.tv_exp_amount));
        lecho.lib.hellocharts.view.PieChartView chart = activity.findViewById(R.id.piechart_);
        // The chart centre holds the month's total, 100 + 200 + 900 = 1,200, with a thousands
        // separator.
        assertEquals(" 1,200", new String(chart.getPieChartData().getCenterText2()));

        rows.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Food", text(dialog.findViewById(android.R.id.content), R.id.tv_selected_category));
        ExpandableListView days = dialog.findViewById(R.id.expandableListView);
        layout(days);
        // Two day groups, each open with its entry under it.
        assertEquals(4, days.getChildCount());
        // An open group shows ic_down; tapping it closes the group, leaving two groups and one
        // entry, three rows, and the icon turns to ic_up.
        assertEquals(R.drawable.ic_down, icon(days.getChildAt(0)));
        days.performItemClick(days.getChildAt(0), 0, 0);
        layout(days);
        assertEquals(3, days.getChildCount());
        assertEquals(R.drawable.ic_up, icon(days.getChildAt(0)));

        // Income has no entries this month.
        ((ViewGroup) activity.findViewById(R.id.toggle_switch)).getChildAt(1).performClick();
        // Switching the toggle to its second option lists income, which has no entries, so the
        // empty-state view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_data_found).getVisibility());
    }

    @Test
    public void pickedDayListsItsEntries() {
        activity.findViewById(R.id.tv_tab_calendar).performClick();
        TestSupport.idle();
        pickDay(5);
        RecyclerView rows = activity.findViewById(R.id.dayListView);
        layout(rows);
        // Day 5 holds the Food 200 and Rent 900 entries; each category is shown with its payment
        // mode in brackets.
        assertEquals(2, rows.getChildCount());
        assertEquals("Food  (Cash)", text(rows.getChildAt(0), R.id.tv_exp_category));
        assertEquals("Rent  (Cash)", text(rows.getChildAt(1), R.id.tv_exp_category));
        // Each row keeps its own category colour.
        assertEquals(0xFFFF5722, rowColour(rows.getChildAt(0)));
        assertEquals(0xFF795548, rowColour(rows.getChildAt(1)));
        // A saved entry reloads the month, and the chosen day with it.
        TestSupport.addEntry(month + "05", "Income", "Salary", "#4CAF50", 50, "");
        // After the Salary 50 entry is written, this call reloads the month, and day 5 now lists
        // three rows.
        activity.onEntrySynced();
        TestSupport.idle();
        layout(rows);
        assertEquals(3, rows.getChildCount());

        pickDay(6);
        // Day 6 has no entries: a toast appears and the list shows a single placeholder row.
        assertEquals("No transaction entry available", ShadowToast.getTextOfLatestToast());
        layout(rows);
        assertEquals(activity.getString(R.string.nothing_yet), text(rows.getChildAt(0), R.id.tvAlertMessage));

        // The month before, from the month picker on this tab: its days show in the grid.
        Calendar previous = Calendar.getInstance();
        // Calendar.add rolls the year back as well, so in January this gives December of the year
        // before.
        previous.add(Calendar.MONTH, -1);
        TestSupport.addEntry(new SimpleDateFormat("yyyy-MM-07", Locale.US).format(previous.getTime()), "Income", "Salary", "#4CAF50", 5000, "");
        activity.monthText.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(previous.get(Calendar.MONTH));
        ((NumberPicker) pickers.getChildAt(1)).setValue(previous.get(Calendar.YEAR));
        // The confirm button applies the month and year set on the two pickers; child 0 takes a
        // Calendar.MONTH value, child 1 a year.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        pickDay(7);
        layout(rows);
        assertEquals("Salary  (Cash)", text(rows.getChildAt(0), R.id.tv_exp_category));

        // The list tab is opened while a day is still being read: the late answer is dropped.
        ((CalendarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_container)).loadDay(Calendar.getInstance());
        activity.findViewById(R.id.tv_tab_list).performClick();
        // Nothing is asserted after this; the test fails only if the late day answer raises an
        // error once the calendar tab is gone.
        TestSupport.idle();
    }

    /**
     * The row background is a layer list whose outerRectangle layer carries the category colour,
     * so "#FF5722" reads back as 0xFFFF5722 with full alpha.
     */
    private static int rowColour(View row) {
        LayerDrawable background = (LayerDrawable) row.getBackground();
        return ((GradientDrawable) background.findDrawableByLayerId(R.id.outerRectangle)).getColor().getDefaultColor();
    }

    /**
     * Taps a day as accessibility services do, on the shown month's view (pages of an earlier
     * range may linger off screen).
     */
    private void pickDay(int day) {
        View calendar = activity.findViewById(R.id.calendarView);
        layout(calendar);
        View monthView = findMonthView(calendar);
        // The month view's accessibility provider addresses days by their number; performAction
        // returns false when that day is not in the view, which the assertion catches.
        assertTrue(monthView.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null));
        TestSupport.idle();
    }

    /**
     * Depth-first search by class name, since SimpleMonthView is a framework class; a month view
     * outside the visible rectangle is skipped and the search goes on, and null means none was
     * found.
     */
    private static View findMonthView(View view) {
        if (view.getClass().getSimpleName().equals("SimpleMonthView")) return view.getGlobalVisibleRect(new Rect()) ? view : null;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findMonthView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
