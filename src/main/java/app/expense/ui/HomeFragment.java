/*
 * Shows the day-grouped transaction list kept on the hosting DashboardActivity and deletes entries
 * from the Firebase database. onCreateView inflates the layout, onActivityCreated looks up the
 * views and calls refreshList, and refreshList shows either the list or an empty-state layout.
 * Deleting an entry goes from showDeleteConfirmation through ExpenseDeleteListener to
 * deleteExpense, whose success listener edits masterExpenseList and this fragment's adapter. The
 * fragment keeps no list of its own: it reads and changes the activity's masterExpenseList and
 * transactionsReference, so the casts to DashboardActivity require that host.
 */
package app.expense.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.adapter.MasterExpenseAdapter;
import app.expense.util.AppUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.Model.MasterExpenseModel;
import ins.gabsinfos.expense.product.R;

import java.text.DecimalFormat;
import java.util.Objects;

public class HomeFragment extends Fragment {
    private View rootView;
    private RecyclerView expensesList;
    private DatabaseReference databaseRef;
    /**
     * Read by TransactionDeleteSuccessListener to build the storage path of a proof file; set in
     * onActivityCreated.
     */
    FirebaseAuth firebaseAuth;
    private LinearLayout dataFoundLayout, noDataLayout;
    /**
     * Created lazily by refreshList and used by TransactionDeleteSuccessListener for item
     * notifications, so it stays null until the first non-empty list is shown.
     */
    MasterExpenseAdapter adapter = null;
    /**
     * Keeps at most one decimal and drops a trailing zero: 12.34 formats as "12.3" and 12.0 as
     * "12".
     */
    DecimalFormat amountFormat = new DecimalFormat("###.#");

    /**
     * Removes a whole day node, keyed by group.getId(), under transactionsReference; when that
     * reference is null nothing happens and no loading dialog appears.
     */
    void deleteMasterModel(MasterExpenseModel group, int position) {
        DatabaseReference reference = ((DashboardActivity) Objects.requireNonNull(getActivity())).transactionsReference;
        if (reference != null) {
            AppUtils.showLoadingDialog(getActivity());
            reference.child(group.getId())
                    .removeValue()
                    .addOnSuccessListener(new DeleteSuccessListener(this, group, position))
                    .addOnFailureListener(new DeleteFailureListener(this));
        }
    }

    /**
     * Removes one entry at transactionsReference, then the expense's date, then its id; a null
     * reference again means no request and no loading dialog.
     */
    void deleteExpense(final Expense expense, final int groupPosition, final int childPosition) {
        DatabaseReference reference = ((DashboardActivity) Objects.requireNonNull(getActivity())).transactionsReference;
        if (reference != null) {
            AppUtils.showLoadingDialog(getActivity());

            // The result goes to TransactionDeleteSuccessListener or TransactionDeleteFailureListener, and
            // both of them close the loading dialog.
            reference.child(expense.getDate())
                    .child(expense.getId())
                    .removeValue()
                    .addOnSuccessListener(new TransactionDeleteSuccessListener(this, expense, groupPosition, childPosition))
                    .addOnFailureListener(new TransactionDeleteFailureListener(this));
        }
    }

    private void refreshList() {
        // Returns early when getActivity() is null, because the list lives on DashboardActivity.
        if (getActivity() == null) return;
        if (((DashboardActivity) Objects.requireNonNull(getActivity())).masterExpenseList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            dataFoundLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            dataFoundLayout.setVisibility(View.VISIBLE);
            // The adapter is created once, on the first non-empty list. Later calls reuse it
            // through adapter.notifyDataSetChanged().
            if (adapter == null) {
                adapter = new MasterExpenseAdapter(this, R.layout.row_layout, ((DashboardActivity) getActivity()).masterExpenseList, new DeleteTransactionHandler(this));
                expensesList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view.
        rootView = inflater.inflate(R.layout.fragment_home, null);
        return rootView;
    }

    /**
     * Asks for confirmation only while a network connection is available; otherwise it shows the
     * connection error and deleteExpense is never reached. The dialog cannot be cancelled, so one
     * of its two buttons must be pressed.
     */
    public void showDeleteConfirmation(final Expense expense, final int groupPosition, final int childPosition) {
        if (AppUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.alert));
            builder.setMessage("Sure to delete transaction entry?");
            builder.setPositiveButton(getString(R.string.action_yes), new ExpenseDeleteListener(this, expense, groupPosition, childPosition));
            builder.setNegativeButton(getString(R.string.action_no), new DismissDialogListener(this));
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else AppUtils.showConnectionError(getActivity());
    }

    /**
     * Runs after onCreateView() has set rootView. The views are looked up here before refreshList uses them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // databaseRef and firebaseAuth stay unset unless getActivity() is a DashboardActivity.
        if (getActivity() != null && getActivity() instanceof DashboardActivity) {
            databaseRef = ((DashboardActivity) getActivity()).databaseReference;
            firebaseAuth = ((DashboardActivity) getActivity()).firebaseAuth;
        }
        expensesList = rootView.findViewById(R.id.expensesListView);
        expensesList.setLayoutManager(new LinearLayoutManager(getActivity()));

        dataFoundLayout = rootView.findViewById(R.id.ll_data_found);
        noDataLayout = rootView.findViewById(R.id.ll_no_data_found);

        refreshList();
    }

    /**
     * refreshTransactions and refreshHomeList both just rerun refreshList, which reads the
     * activity's current masterExpenseList.
     */
    public void refreshTransactions() {
        refreshList();
    }

    public void refreshHomeList() {
        refreshList();
    }
}
