package ins.gabsinfos.expense.product.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.expense.adapter.CategoryAdapter;
import app.expense.adapter.TransactionCategoryAdapter;

// SKELETON: members only, filled in by the categories issue.
public class AddTransactionCategoryActivity extends AppCompatActivity {
    CategoryAdapter expenseAdapter;
    TransactionCategoryAdapter incomeAdapter;
}
