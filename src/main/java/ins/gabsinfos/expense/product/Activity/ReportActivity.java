package ins.gabsinfos.expense.product.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ins.gabsinfos.expense.product.Model.MasterExpenseModel;

import java.util.ArrayList;

// SKELETON: members only, filled in by the reports issue.
public class ReportActivity extends AppCompatActivity {
    final ArrayList<MasterExpenseModel> masterExpenseList = new ArrayList<>();
    long totalIncome, totalExpense, totalBalance;
    RadioButton tabOneRadio, tabTwoRadio, tabThreeRadio;
    TextView tabOneText, tabTwoText, tabThreeText;
    View tabOneIndicator, tabTwoIndicator, tabThreeIndicator;
    TextView periodText, yearText;
    String selectedPeriod, selectedYear;

    void resetTabs() {
    }

    void showReport() {
    }
}
