package app.expense.ui;

import android.util.Log;
import android.widget.Toast;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * Loads one month of entries from a Firebase snapshot, totals them, and passes the result to the
 * hosting DashboardActivity keyed by the formatted month.
 */
class ExpenseValueListener implements ValueEventListener {
    final Calendar calendar;
    final CalendarFragment host;

    ExpenseValueListener(CalendarFragment host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String str;
        CalendarFragment fragment;
        // Runs before the branch, so the progress dialog closes whether or not entries were found.
        AppUtils.dismissDialog();
        // A fragment that has left its activity (another tab, the screen closed) drops the answer.
        if (this.host.getActivity() == null) {
            return;
        }
        MasterExpenseModel master = new MasterExpenseModel();
        if (dataSnapshot.exists()) {
            ArrayList<Expense> details = new ArrayList<>();
            long income = 0;
            long expense = 0;
            Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
            boolean imagePresent = false;
            while (it.hasNext()) {
                DataSnapshot detailSnapshot = it.next();
                Expense expense_ = detailSnapshot.getValue(Expense.class);
                expense_.setId(detailSnapshot.getKey());
                details.add(expense_);
                // Type checks ignore case. Entries of any other type stay in the detail list but
                // count toward neither total.
                if (expense_.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                    income += expense_.getAmount();
                } else {
                    if (expense_.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
                        expense += expense_.getAmount();
                    }
                }
                // A proof URI of only whitespace does not count as an image.
                if (expense_.getProofUri() != null && expense_.getProofUri().trim().length() > 0) {
                    imagePresent = true;
                }
            }
            master.setHavingProofImage(imagePresent);
            master.setTotalIncome(income);
            master.setTotalExpense(expense);
            master.setDetailList(details);
            String format = null;
            try {
                // Locale.US keeps the key independent of the device locale. If formatting throws,
                // format stays null and is still passed on.
                format = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US).format(this.calendar.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((DashboardActivity) this.host.getActivity()).onMonthDataLoaded(format, master);
        } else {
            str = "No transaction entry available";
            fragment = this.host;
            Toast.makeText(fragment.getActivity(), str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        CalendarFragment fragment;
        String str;
        AppUtils.dismissDialog();
        // The same error text is logged under the host's tag and shown to the user while the fragment has its activity.
        Log.d(this.host.tag, databaseError.getMessage());
        if (this.host.getActivity() == null) {
            return;
        }
        fragment = this.host;
        str = databaseError.getMessage();
        Toast.makeText(fragment.getActivity(), str, Toast.LENGTH_SHORT).show();
    }
}
