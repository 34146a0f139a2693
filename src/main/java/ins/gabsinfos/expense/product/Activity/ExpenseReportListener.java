/*
 * Builds the report data from a single read of the expense tree. Each top-level child key is a
 * date, and its children are individual Expense records. For every date a MasterExpenseModel is
 * filled with the day number, the record list, the income and expense sums and a flag for any
 * proof image. It is then appended to the activity's masterExpenseList and its sums are added to
 * the activity's running totals. After all dates the loading dialog is dismissed and showReport()
 * renders the list. An empty snapshot or a cancelled read only dismisses the dialog, with a toast
 * in the cancelled case.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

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

class ExpenseReportListener implements ValueEventListener {
    final ReportActivity activity;

    ExpenseReportListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                MasterExpenseModel masterExpenseModel = new MasterExpenseModel();
                // The key serves as both id and date, so later code can use either
                // interchangeably.
                masterExpenseModel.setId(child.getKey());
                masterExpenseModel.setDate(child.getKey());

                SimpleDateFormat sdfDate = new SimpleDateFormat(AppConstants.DATE_FORMAT, Locale.US);
                SimpleDateFormat sdfDay = new SimpleDateFormat(AppConstants.DAY_FORMAT, Locale.US);

                // If the key does not match DATE_FORMAT, the trace is printed, date stays null and
                // the day is left unset instead of stopping the loop.
                Date date = null;
                try {
                    date = sdfDate.parse(child.getKey());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (null != date) {
                    masterExpenseModel.setDay(Integer.valueOf(sdfDay.format(date)));
                }

                ArrayList<Expense> expenseArrayList = new ArrayList<>();
                boolean isHavingProofImage = false;
                long totalIncome = 0;
                long totalExpense = 0;

                for (DataSnapshot dataSnapshotChild : child.getChildren()) {
                    Expense expense = dataSnapshotChild.getValue(Expense.class);
                    expense.setId(dataSnapshotChild.getKey());
                    // Every record takes its date from the parent key, overriding whatever the
                    // stored value held.
                    expense.setDate(masterExpenseModel.getDate());
                    expenseArrayList.add(expense);

                    // Matching is case-insensitive, and a type equal to neither constant is still
                    // listed but adds to neither sum. Example: records income 500, expense 200 and
                    // an unknown 50 give totals 500 and 200.
                    if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_INCOME)) {
                        totalIncome = totalIncome + expense.getAmount();

                    } else if (expense.getType().equalsIgnoreCase(AppConstants.TYPE_EXPENSE)) {
                        totalExpense = totalExpense + expense.getAmount();
                    }

                    // A proof URI made only of spaces counts as no image.
                    if (null != expense.getProofUri()
                            && expense.getProofUri().trim().length() > 0) {
                        isHavingProofImage = true;
                    }
                }

                masterExpenseModel.setHavingProofImage(isHavingProofImage);
                masterExpenseModel.setTotalIncome(totalIncome);
                masterExpenseModel.setTotalExpense(totalExpense);
                masterExpenseModel.setDetailList(expenseArrayList);
                masterExpenseModel.setTransactionAdded(true);
                activity.masterExpenseList.add(masterExpenseModel);

                // These add to whatever the activity already holds, and the balance is recomputed
                // from the cumulative totals after each date. Example: dates with 500/200 then
                // 0/100 end at income 500, expense 300, balance 200.
                activity.totalIncome = activity.totalIncome + masterExpenseModel.getTotalIncome();
                activity.totalExpense = activity.totalExpense + masterExpenseModel.getTotalExpense();

                activity.totalBalance = activity.totalIncome - activity.totalExpense;
            }

            AppUtils.dismissDialog();
            activity.showReport();

        } else {
            AppUtils.dismissDialog();
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        AppUtils.dismissDialog();
        Toast.makeText(activity, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
