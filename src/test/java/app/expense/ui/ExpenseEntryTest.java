/*
 * Each test signs in and, before the dashboard is built, puts one expense category, one income
 * category, one bank and the currency symbol "Rs" into Preferences, so the entry form opens with
 * known choices. openForm taps the add button and returns the form fragment's view from
 * entry_container; save types the amount and taps save. A valid save removes the fragment, while a
 * refused one leaves the same form in place.
 */
package app.expense.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.Activity.DashboardActivity;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The entry form opened from the dashboard: saved entries come back in the month's list and
 * totals, a picked photo is stored with the entry, and an empty amount is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseEntryTest {
    /**
     * Locale.US "yyyy-MM-dd" matches the stored entry dates; its first four characters are the
     * year used in the proof path.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    private String uid;
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    @Before
    public void setUp() {
        uid = TestSupport.signIn("ann@example.com", "Ann");
        // Stored as JSON arrays whose keys match the CategoryModel and BankModel fields
        // ("category", "color", "bankName").
        Preferences.putString("KEY_EXPENSE_CATEGORY", "[{\"category\":\"Food\",\"color\":\"#FF5722\"}]");
        Preferences.putString("KEY_INCOME_CATEGORY", "[{\"category\":\"Salary\",\"color\":\"#4CAF50\"}]");
        Preferences.putString("KEY_BANK_NAME_LIST", "[{\"bankName\":\"City Bank\"}]");
        Preferences.putString("KEY_CURRENCY_TYPE", "Rs");
        // The controller is kept so a test can recreate the activity partway through.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        TestSupport.idle();
    }

    private View openForm() {
        activity.findViewById(R.id.iv_add).performClick();
        TestSupport.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.entry_container).getView();
    }

    private void save(View form, String amount) {
        ((EditText) form.findViewById(R.id.et_amount)).setText(amount);
        form.findViewById(R.id.btn_save).performClick();
        TestSupport.idle();
    }

    private ArrayList<Expense> todaysEntries() {
        // Only today's entries are saved in these tests, so the first day row must be today before
        // its list is returned.
        assertEquals(today, activity.masterExpenseList.get(0).getDate());
        return activity.masterExpenseList.get(0).getDetailList();
    }

    @Test
    public void expenseAndIncomeShowInTheMonth() {
        View form = openForm();
        ((EditText) form.findViewById(R.id.et_description)).setText("Lunch");
        save(form, "250");
        // No fragment left in the container means the form closed after the valid save.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.entry_container));

        form = openForm();
        form.findViewById(R.id.rb_income).performClick();
        ((Spinner) form.findViewById(R.id.sp_payment_mode)).setSelection(1);
        TestSupport.idle();
        // Payment mode position 1, read back below as "Card", shows the bank row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_bank).getVisibility());
        save(form, "1000");

        ArrayList<Expense> entries = todaysEntries();
        assertEquals(2, entries.size());
        Expense expense = entries.get(0), income = entries.get(1);
        // The expense takes the first category and its colour, Cash as payment mode, and "" for
        // the bank because Cash needs none.
        assertArrayEquals(new Object[]{"Expense", "Food", "#FF5722", 250L, "Lunch", "Cash", ""},
                new Object[]{expense.getType(), expense.getCategory(), expense.getCategoryColor(), expense.getAmount(),
                        expense.getDescription(), expense.getPaymentMode(), expense.getBankName()});
        // No photo was picked for the income, so proofUri stays null.
        assertArrayEquals(new Object[]{"Income", "Salary", 1000L, "", "Card", "City Bank", null},
                new Object[]{income.getType(), income.getCategory(), income.getAmount(), income.getDescription(),
                        income.getPaymentMode(), income.getBankName(), income.getProofUri()});
        // Balance is 1,000 income less 250 expense, giving 750, shown after the "Rs" symbol; the
        // income total gets a thousands separator.
        assertEquals("Rs 750", ((TextView) activity.findViewById(R.id.tv_total_balance)).getText().toString());
        assertEquals("Rs 1,000", ((TextView) activity.findViewById(R.id.tv_total_income)).getText().toString());
    }

    @Test
    public void pickedPhotosAreStoredWithTheirEntries() throws Exception {
        // The picked photo is a four-byte file whose bytes are later compared with each stored
        // copy.
        File photo = new File(activity.getCacheDir(), "receipt.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        for (int i = 0; i < 3; i++) {
            View form = openForm();
            form.findViewById(R.id.ll_proof).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            TestSupport.idle();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // receiveResult hands the picked file's URI back to the activity as the result of that
            // pick.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            ((EditText) form.findViewById(R.id.et_amount)).setText("40");
            form.findViewById(R.id.btn_save).performClick();
            // The third time the screen turns while the photo uploads.
            if (i == 2) activity = controller.recreate().get();
            TestSupport.idle();
        }
        // The list is reloaded before it is read, so the entry saved around the recreation is
        // included.
        activity.refreshMonthView();
        TestSupport.idle();

        ArrayList<Expense> entries = todaysEntries();
        // Each saved photo gets its own name, so the same picked file does not overwrite an
        // earlier copy.
        assertNotEquals(entries.get(0).getProofName(), entries.get(1).getProofName());
        for (Expense entry : entries) {
            // Stored copies live under storage/<uid>/PROOFS/<year>/<date>/<proof name> in the
            // app's files directory.
            File stored = new File(activity.getFilesDir(), "storage/" + uid + "/PROOFS/" + today.substring(0, 4) + "/"
                    + today + "/" + entry.getProofName());
            assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(stored.toPath()));
            assertEquals(Uri.fromFile(stored).toString(), entry.getProofUri());
        }
    }

    @Test
    public void emptyAmountIsRefused() {
        View form = openForm();
        // A single space counts as empty: the save is refused with a toast, nothing is added to
        // the month, and the same form view stays in the container.
        save(form, " ");
        assertEquals("Enter the amount and choose a category.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.masterExpenseList.isEmpty());
        assertEquals(form, activity.getSupportFragmentManager().findFragmentById(R.id.entry_container).getView());
    }
}
