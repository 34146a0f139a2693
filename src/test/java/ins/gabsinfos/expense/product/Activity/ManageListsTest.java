/*
 * Drives AddBankActivity and AddTransactionCategoryActivity: names are typed into the add field or
 * dialog and validation toasts are checked. Submit is clicked through the options menu. The user's
 * record at Users/<uid> is then read back and compared with the JSON strings that also land in
 * preferences. Both tests read that record through storedUser, which fills the shared user array.
 */
package ins.gabsinfos.expense.product.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.CategoryModel;
import ins.gabsinfos.expense.product.Model.User;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

import java.util.ArrayList;

/**
 * The bank and category screens: what the user adds and removes is what submit stores in the
 * user's record (read back at sign-in) and in preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageListsTest {
    /**
     * A one-element holder so the database listener can hand the read User back.
     */
    private final User[] user = new User[1];

    @Test
    public void banksAreAddedRemovedAndSubmitted() {
        String uid = TestSupport.signIn("bank@example.com", "Bank User");
        AddBankActivity activity = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        // A name of only spaces is refused.
        addBank(activity, "  ");
        assertEquals("Enter bank name.", ShadowToast.getTextOfLatestToast());
        addBank(activity, "City Bank");
        addBank(activity, "Post Office");
        // The duplicate check ignores case: "city BANK" matches "City Bank", so only two rows
        // remain.
        addBank(activity, "city BANK");
        assertEquals("Bank name already exist.", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.rv_bank_name);
        assertEquals(2, list.getChildCount());

        // Deleting row 0, City Bank, leaves Post Office, which submit stores as a JSON array of
        // objects with a bankName field.
        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(activity).clickMenuItem(R.id.item_submit);
        TestSupport.idle();
        String expected = "[{\"bankName\":\"Post Office\"}]";
        assertEquals(expected, storedUser(uid).getBank());
        assertEquals(expected, Preferences.getString("KEY_BANK_NAME_LIST", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoriesAreAddedAndStoredWhereSignInReadsThem() {
        String uid = TestSupport.signIn("cat@example.com", "Cat User");
        // A preloaded expense category makes "food" a duplicate regardless of case, and it stays
        // first in the stored list.
        Preferences.putString("KEY_EXPENSE_CATEGORY", "[{\"category\":\"Food\",\"color\":\"#FF5722\"}]");
        AddTransactionCategoryActivity activity = Robolectric.buildActivity(AddTransactionCategoryActivity.class).setup().get();
        // The last argument is a swatch index in the colour grid; index 3 gives #3F51B5 and index
        // 6 gives #4CAF50, as the assertions below expect.
        addCategory(activity, "Rent", false, 3);
        addCategory(activity, "Salary", true, 6);
        addCategory(activity, "food", false, 0);
        assertEquals("Duplicate category.", ShadowToast.getTextOfLatestToast());
        // Without a colour the category is refused, so Gifts is never stored.
        addCategory(activity, "Gifts", true, -1);
        assertEquals("Select Color.", ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.item_submit);
        TestSupport.idle();
        // Sign-in parses the record's categories string exactly like this (UserDataListener).
        CategoryListModel stored = new Gson().fromJson(storedUser(uid).getCategories(), CategoryListModel.class);
        // Expense keeps Food then Rent; Salary went only to the income list because its income
        // button was clicked.
        assertEquals("Food #FF5722, Rent #3F51B5", text(stored.getExpenseCategoryList()));
        assertEquals("Salary #4CAF50", text(stored.getIncomeCategoryList()));
        // The income preference holds the Gson JSON of the same list read back from the record.
        assertEquals(new Gson().toJson(stored.getIncomeCategoryList()), Preferences.getString("KEY_INCOME_CATEGORY", ""));
        assertTrue(activity.isFinishing());
    }

    private static void addBank(AddBankActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_bank_name)).setText(name);
        activity.findViewById(R.id.iv_add_bank).performClick();
        TestSupport.idle();
    }

    /** Fills the add dialog; a colour of -1 picks none. */
    private static void addCategory(AddTransactionCategoryActivity activity, String name, boolean income, int color) {
        activity.findViewById(R.id.iv_add_category).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_category_name)).setText(name);
        // The category is an expense unless the income button is clicked.
        if (income) dialog.findViewById(R.id.rb_income).performClick();
        if (color >= 0) ((GridLayout) dialog.findViewById(R.id.gl_colors)).getChildAt(color).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    private static String text(ArrayList<CategoryModel> categories) {
        StringBuilder text = new StringBuilder();
        for (CategoryModel category : categories) {
            // Each category becomes "name colour", joined by ", ".
            text.append(text.length() > 0 ? ", " : "").append(category.getCategory()).append(' ').append(category.getColor());
        }
        return text.toString();
    }

    /** The record that sign-in reads: Users/<uid>. */
    private User storedUser(String uid) {
        // A single-value read; the idle below runs its callback, and if it never fires the
        // previous value in user is returned.
        FirebaseDatabase.getInstance().getReference().child("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                user[0] = snapshot.getValue(User.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle();
        return user[0];
    }
}
