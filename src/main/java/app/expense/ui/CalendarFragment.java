package app.expense.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.ExpenseHistoryAdapter;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Day view: a calendar limited to the dashboard's selected month. Picking a day reads that day's
 * node and the dashboard hands the result back through showDay.
 */
public class CalendarFragment extends Fragment {
    final String tag = "CalendarFragment";
    private CalendarView calendarView;
    private final ArrayList<Expense> dayEntries = new ArrayList<>();
    private ExpenseHistoryAdapter dayAdapter;
    /**
     * The day picked last, or null until one is picked in the shown month.
     */
    private Calendar chosenDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_day, container, false);
        calendarView = rootView.findViewById(R.id.calendarView);
        RecyclerView dayList = rootView.findViewById(R.id.dayListView);
        dayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        dayAdapter = new ExpenseHistoryAdapter(getActivity(), dayEntries);
        dayList.setAdapter(dayAdapter);
        showMonth(((DashboardActivity) Objects.requireNonNull(getActivity())).selectedMonth);
        calendarView.setOnDateChangeListener(new DayPickedListener(this));
        return rootView;
    }

    /**
     * Limits the calendar to the month ("MMMM yyyy") and shows its first day.
     */
    private void showMonth(String month) {
        Calendar first = Calendar.getInstance();
        try {
            first.setTime(((DashboardActivity) Objects.requireNonNull(getActivity())).monthFormat.parse(month));
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        Calendar last = (Calendar) first.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The day picker binds a page to a month once, by its place in the range: the month is
        // shown in a range from 1970 first, which lets the old month's page go, then the range is
        // narrowed to it. The minimum is never put after the maximum.
        calendarView.setMaxDate(Math.max(last.getTimeInMillis(), calendarView.getMaxDate()));
        calendarView.setMinDate(0);
        calendarView.setDate(first.getTimeInMillis());
        calendarView.setMinDate(first.getTimeInMillis());
        calendarView.setMaxDate(last.getTimeInMillis());
        calendarView.setDate(first.getTimeInMillis());
    }

    /**
     * Clears the shown entries and reads the day's node; ExpenseValueListener passes a day with
     * entries to the dashboard, or says there are none.
     */
    void loadDay(Calendar day) {
        chosenDay = day;
        dayEntries.clear();
        dayAdapter.notifyDataSetChanged();
        AppUtils.showLoadingDialog(getActivity());
        String dateKey = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US).format(day.getTime());
        ((DashboardActivity) Objects.requireNonNull(getActivity())).transactionsReference.child(dateKey)
                .addListenerForSingleValueEvent(new ExpenseValueListener(this, day));
    }

    /**
     * Called by DashboardActivity.onMonthDataLoaded with the day read by ExpenseValueListener.
     */
    public void showDay(String dateKey, MasterExpenseModel day) {
        dayEntries.clear();
        dayEntries.addAll(day.getDetailList());
        dayAdapter.notifyDataSetChanged();
    }

    /**
     * After a month load (e.g. a new entry was saved) the chosen day is read again.
     */
    public void refreshReport() {
        if (chosenDay != null) loadDay(chosenDay);
    }

    /**
     * Moves the calendar to the new month; the old month's chosen day and entries are dropped.
     */
    public void updateMonth(String newMonth, String previousMonth) {
        if (newMonth.equals(previousMonth)) return;
        chosenDay = null;
        dayEntries.clear();
        dayAdapter.notifyDataSetChanged();
        showMonth(newMonth);
    }
}
