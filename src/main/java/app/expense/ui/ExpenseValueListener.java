/*
 * Receives one month's transaction snapshot from the Firebase Realtime Database for a calendar
 * fragment and turns it into a single MasterExpenseModel. It hands that model to the
 * DashboardActivity under a key formatted from the month's calendar. Both callbacks first dismiss
 * the shared progress dialog, so the dialog closes whatever the outcome. A snapshot that does not
 * exist yields only a toast.
 */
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

class ExpenseValueListener implements ValueEventListener {
    final Calendar calendar;
    final CalendarFragment host;

    ExpenseValueListener(CalendarFragment host, Calendar calendar) {
        this.host = host;
        this.calendar = calendar;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        AppUtils.dismissDialog();
        // A fragment that has left its activity (another tab, the screen closed) drops the answer.
        if (this.host.getActivity() == null) {
            return;
        }
        MasterExpenseModel master = new MasterExpenseModel();
        if (dataSnapshot.exists()) {
            ArrayList<Expense> details = new ArrayList<>();
            long incomeTotal = 0;
            long expenseTotal = 0;
            // Each child becomes an Expense that takes its id from the child's key.
            Iterator<DataSnapshot> it = dataSnapshot.getChildren().iterator();
            boolean imagePresent = false;
            while (it.hasNext()) {
                DataSnapshot detailSnapshot = it.next();
                Expense entry = detailSnapshot.getValue(Expense.class);
                entry.setId(detailSnapshot.getKey());
                details.add(entry);
                // Income and expense amounts are summed separately. Entries of any other type stay
                // in the list but are counted in neither total, so children of income 500, expense
                // 200 and expense 50 give totals of 500 and 250.
                if (entry.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                    incomeTotal += entry.getAmount();
                } else {
                    if (entry.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
                        expenseTotal += entry.getAmount();
                    }
                }
                // A single child with a non-blank proof URI is enough to flag the whole month as
                // having a proof image.
                if (entry.getProofUri() != null && entry.getProofUri().trim().length() > 0) {
                    imagePresent = true;
                }
            }
            master.setHavingProofImage(imagePresent);
            master.setTotalIncome(incomeTotal);
            master.setTotalExpense(expenseTotal);
            master.setDetailList(details);
            // If formatting throws, the stack trace is printed and the month is still passed on,
            // with a null key.
            String format = null;
            try {
                format = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US).format(this.calendar.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((DashboardActivity) this.host.getActivity()).onMonthDataLoaded(format, master);
        } else {
            Toast.makeText(this.host.getActivity(), "No transaction entry available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissDialog();
        // The same error text is logged under the host's tag and shown to the user while the fragment has its activity.
        Log.d(this.host.tag, databaseError.getMessage());
        if (this.host.getActivity() == null) {
            return;
        }
        Toast.makeText(this.host.getActivity(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
