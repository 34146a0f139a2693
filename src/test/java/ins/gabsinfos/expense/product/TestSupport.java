package ins.gabsinfos.expense.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.expense.util.AppConstants;
import ins.gabsinfos.expense.product.Model.Expense;

/**
 * Shared steps of the tests: a signed-in user, entries stored where the app keeps them, and
 * letting the work posted to the main thread run.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Signs in through the sign-in stand-in and returns the user's uid. */
    public static String signIn(String email, String name) {
        FirebaseAuth.getInstance().signIn(email, name);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** The signed-in user's transactions node: Transactions/<uid>. */
    public static DatabaseReference transactions() {
        return FirebaseDatabase.getInstance().getReference().child(AppConstants.TRANSACTIONS_NODE)
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /** Stores one entry under its day (yyyy-MM-dd), as the entry form does. */
    public static Expense addEntry(String day, String type, String category, String color, long amount, String description) {
        Expense expense = new Expense();
        expense.setDate(day);
        expense.setType(type);
        expense.setCategory(category);
        expense.setCategoryColor(color);
        expense.setAmount(amount);
        expense.setDescription(description);
        expense.setPaymentMode("Cash");
        transactions().child(day).push().setValue(expense);
        idle();
        return expense;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
