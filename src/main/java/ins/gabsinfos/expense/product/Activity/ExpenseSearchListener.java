/*
 * Turns a database snapshot of date-keyed transaction groups into per-day summary models on the
 * dashboard activity, then refreshes whichever fragment is showing. Each day becomes one model
 * whose income and expense totals are summed from its transaction children. After all days are
 * added, the progress dialog closes, the activity redraws its totals and the current fragment
 * reloads. A missing snapshot or a cancelled query only closes the dialog, and cancellation also
 * shows the error text.
 */
package ins.gabsinfos.expense.product.Activity;

import android.util.Log;
import android.widget.Toast;

import app.expense.ui.ChartFragment;
import app.expense.ui.HomeFragment;
import app.expense.ui.CalendarFragment;
import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Builds one MasterExpenseModel per date key and appends it to activity.masterExpenseList, adding its
 * sums to the activity's running totals. Nothing here clears the list or the totals.
 */
class ExpenseSearchListener implements ValueEventListener {

    final DashboardActivity activity;

    ExpenseSearchListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // Each child is keyed by its date and holds that day's transactions.
            for (DataSnapshot daySnapshot : dataSnapshot.getChildren()) {
                ArrayList<Expense> detailList = new ArrayList<>();
                MasterExpenseModel masterExpense = new MasterExpenseModel();
                masterExpense.setId(daySnapshot.getKey());
                masterExpense.setDate(daySnapshot.getKey());
                // DATE_KEY_FORMAT must match the layout of the day keys, or parsing fails; both
                // formatters are rebuilt for every day.
                SimpleDateFormat sdf = new SimpleDateFormat(AppConstants.DATE_KEY_FORMAT, Locale.US);
                SimpleDateFormat sdfDay = new SimpleDateFormat(AppConstants.DAY_FORMAT, Locale.US);
                Date dateObj = null;
                try {
                    dateObj = sdf.parse(daySnapshot.getKey());
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                // A key that does not parse leaves dateObj null, so the day number stays unset but
                // the model is still added.
                if (dateObj != null) {
                    String day = sdfDay.format(dateObj);
                    // DAY_FORMAT must yield digits only, because Integer.valueOf turns the
                    // formatted day into the model's day number.
                    masterExpense.setDay(Integer.valueOf(day));
                }
                boolean isProofImageAvailable = false;
                // Types match case-insensitively, and a transaction of neither type stays in the
                // list but adds to neither total. For example, one income of 500 and expenses of
                // 120 and 80 give totalIncome 500 and totalExpense 200.
                long totalIncome = 0L, totalExpense = 0L;
                for (DataSnapshot transactionSnapshot : daySnapshot.getChildren()) {
                    Expense expense = transactionSnapshot.getValue(Expense.class);
                    // The id and date come from the snapshot keys rather than from the stored
                    // value.
                    expense.setId(transactionSnapshot.getKey());
                    expense.setDate(masterExpense.getDate());
                    detailList.add(expense);
                    if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME))
                        totalIncome += expense.getAmount();
                    else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE))
                        totalExpense += expense.getAmount();
                    // One non-blank proof URI anywhere in the day marks the whole day as having a
                    // proof image.
                    if (expense.getProofUri() != null && expense.getProofUri().trim().length() > 0)
                        isProofImageAvailable = true;
                }

                masterExpense.setHavingProofImage(isProofImageAvailable);
                masterExpense.setTotalIncome(totalIncome);
                masterExpense.setTotalExpense(totalExpense);
                masterExpense.setDetailList(detailList);
                masterExpense.setTransactionAdded(true);
                activity.masterExpenseList.add(masterExpense);
                // The activity totals are sums over every day ever appended, across calls as well
                // as within this snapshot.
                activity.totalIncome += masterExpense.getTotalIncome();
                activity.totalExpense += masterExpense.getTotalExpense();
            }
            if (activity.masterExpenseList != null)
                Log.d(activity.TAG, "no of records of the search is " + activity.masterExpenseList.size());
            AppUtils.dismissDialog();
            activity.updateTotals();
            if (activity.currentFragment != null) {
                if (activity.currentFragment instanceof HomeFragment) {
                    ((HomeFragment) activity.currentFragment).refreshTransactions();
                } else if (activity.currentFragment instanceof CalendarFragment) {
                    ((CalendarFragment) activity.currentFragment).refreshReport();
                } else if (activity.currentFragment instanceof ChartFragment) {
                    // The chart follows the toggle the same way DashboardToggleListener does:
                    // position 0 shows expenses, any other position shows income.
                    if (activity.toggleSwitch.getCheckedTogglePosition() == 0) {
                        ((ChartFragment) activity.currentFragment).updateForType(AppConstants.TYPE_EXPENSE);
                    } else {
                        ((ChartFragment) activity.currentFragment).updateForType(AppConstants.TYPE_INCOME);
                    }
                }
            }
        } else {
            // With no data, only the dialog closes; the list, the totals and the fragments stay as
            // they were.
            AppUtils.dismissDialog();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        AppUtils.dismissDialog();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
