package ins.gabsinfos.expense.product.Activity;

import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

// SKELETON: members only, filled in by the dashboard issue.
public class DashboardActivity extends AppCompatActivity {
    public final String TAG = "DashboardActivity";
    public final ArrayList<MasterExpenseModel> masterExpenseList = new ArrayList<>();
    public long totalIncome, totalExpense;
    public ToggleSwitch toggleSwitch;
    public Fragment currentFragment;
    public DatabaseReference databaseReference, transactionsReference;
    public FirebaseAuth firebaseAuth;
    public TextView yearTextView, monthText;
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
    public String selectedMonth;
    public PopupMenu optionsMenu;

    public void updateTotals() {
    }

    public void refreshMonthView() {
    }

    public void onEntrySynced() {
    }

    public void handleEntryClick() {
    }

    public void onMonthDataLoaded(String dateKey, MasterExpenseModel dayModel) {
    }

    public void showMenuAt(float x, float y) {
    }
}
