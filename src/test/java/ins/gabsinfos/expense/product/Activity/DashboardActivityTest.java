/*
 * Drives DashboardActivity under Robolectric against the database and storage that TestSupport
 * sets up. Each test signs in and seeds entries with TestSupport.addEntry, then starts the
 * activity. It picks a month in the month picker dialog and reads the totals and day rows back
 * through screen(). The helpers all act on the single activity field, so start() must run before
 * pickMonth, screen, menu or yes. Each interaction is followed by TestSupport.idle() so queued
 * main-thread work and database callbacks finish before anything is asserted.
 */
package ins.gabsinfos.expense.product.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.sun.net.httpserver.HttpServer;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.ui.CalendarFragment;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Service.SendFCMNotificationService;
import ins.gabsinfos.expense.product.Model.Expense;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;

// Tall enough for every listed day to be laid out.
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    /**
     * Replaced by each call to start(); the helpers act on the latest instance.
     */
    private DashboardActivity activity;

    private void start() {
        // setupActivity takes the activity through create, start and resume; the idle afterwards
        // lets the opening month's data arrive.
        activity = Robolectric.setupActivity(DashboardActivity.class);
        TestSupport.idle();
    }

    /**
     * month is zero-based: pickMonth(4, 2023) shows "May 2023", as the first test asserts, and
     * pickMonth(10, 2022) selects November.
     */
    private void pickMonth(int month, int year) {
        activity.monthText.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        // The dialog's content view holds the month picker at child 0 and the year picker at child
        // 1.
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(month);
        ((NumberPicker) pickers.getChildAt(1)).setValue(year);
        // The positive button confirms the values set above; the idle then lets the picked month
        // load.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /** Income, expense and balance as shown, then the listed days. */
    private String screen() {
        // Builds "income|expense|balance", then " DD:n" for each laid-out day, where n is that
        // day's row count; for example "$ 1,000|$ 1,700|$ -700 03:2 20:1".
        StringBuilder out = new StringBuilder(text(activity.incomeText) + "|" + text(activity.expenseText) + "|" + text(activity.balanceText));
        RecyclerView days = activity.findViewById(R.id.expensesListView);
        // When the day list is hidden, only the totals are returned, as in "$ 0|$ 0|$ 0".
        // getChildCount counts only laid-out children, which is why the class asks for a tall
        // screen.
        for (int i = 0; days.isShown() && i < days.getChildCount(); i++) {
            View day = days.getChildAt(i);
            out.append(" ").append(text(day.findViewById(R.id.tv_date))).append(":")
                    .append(((RecyclerView) day.findViewById(R.id.detailsListView)).getChildCount());
        }
        return out.toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString().trim();
    }

    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    private void menu(int item) {
        activity.findViewById(R.id.iv_menu).performClick();
        // The overflow icon has to open a popup; the item is then triggered on the activity's own
        // optionsMenu rather than by tapping a popup row.
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
        activity.optionsMenu.getMenu().performIdentifierAction(item, 0);
        TestSupport.idle();
    }

    private static Object read(DatabaseReference ref) {
        // A one-element array lets the anonymous listener hand the value out; idle runs the
        // single-value callback before it is returned, and the result stays null if the node is
        // absent or the read is cancelled.
        Object[] value = new Object[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        TestSupport.idle();
        return value[0];
    }

    /** Lets background work finish, running what it posts to the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each time so
        // posted results run; the final assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            TestSupport.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startsOnTheCurrentMonthAndPickedMonthsListTheirDays() {
        TestSupport.signIn("dash@example.com", "Dash");
        Preferences.putString("KEY_CURRENCY_TYPE", "$");
        // Today's entry of 42 is the only one in the current month, so the opening totals are 0
        // income, 42 expense and -42 balance.
        TestSupport.addEntry(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "Expense", "Food", "#FF5722", 42, "");
        TestSupport.addEntry("2023-05-03", "Income", "Salary", "#4CAF50", 1000, "pay");
        TestSupport.addEntry("2023-05-03", "Expense", "Food", "#FF5722", 200, "lunch");
        TestSupport.addEntry("2023-05-20", "Expense", "Rent", "#795548", 1500, "");
        TestSupport.addEntry("2023-06-01", "Income", "Interest", "#3F51B5", 70, "");
        start();
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.US).format(new Date()), text(activity.monthText));
        // "$ 0|$ 42|$ -42" is exactly 14 characters, so the substring keeps just the totals and
        // drops the day row, whose label depends on today's date.
        assertEquals("$ 0|$ 42|$ -42", screen().substring(0, 14));

        pickMonth(4, 2023);
        assertEquals("May 2023", text(activity.monthText));
        assertEquals("2023", text(activity.yearTextView));
        // May 2023 has income 1000 and expense 200 + 1500 = 1700, so the balance is -700; day 03
        // holds two entries and day 20 one, and the June interest is left out.
        assertEquals("$ 1,000|$ 1,700|$ -700 03:2 20:1", screen());
        pickMonth(5, 2023);
        // June has only the 70 interest: income 70, no expense, balance 70.
        assertEquals("$ 70|$ 0|$ 70 01:1", screen());
        pickMonth(6, 2023);
        // July has no entries, so the totals are zero and no days are listed.
        assertEquals("$ 0|$ 0|$ 0", screen());
    }

    @Test
    public void proofsShowAndDownload_deletingAnEntryOrADayUpdatesListTotalsAndStorage() throws Exception {
        // The returned uid prefixes the storage path of the proof.
        String uid = TestSupport.signIn("proof@example.com", "Proof");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The proof sits under uid/PROOFS/year/date, here the same day as the salary entry.
        StorageReference stored = FirebaseStorage.getInstance().getReference(uid + "/PROOFS/2022/2022-11-07").child("p1.jpg");
        stored.putFile(Uri.fromFile(photo));
        Expense salary = new Expense();
        salary.setType("Income");
        salary.setCategory("Salary");
        // No category colour: the day's row and the proof page fall back to the accent colour.
        salary.setAmount(900);
        salary.setDescription("");
        salary.setProofName("p1.jpg");
        salary.setProofUri(stored.getDownloadUrl().getResult().toString());
        // Written under the fixed key "a" instead of through addEntry, so the test can read
        // exactly this node back after deleting it.
        TestSupport.transactions().child("2022-11-07").child("a").setValue(salary);
        TestSupport.addEntry("2022-11-07", "Expense", "Food", "#FF5722", 30, "tea");
        TestSupport.addEntry("2022-11-09", "Expense", "Rent", "#795548", 500, "");
        start();
        pickMonth(10, 2022);
        // No currency preference is set here, and the figures appear without a prefix: income 900,
        // expense 30 + 500 = 530, balance 370.
        assertEquals("900|530|370 07:2 09:1", screen());
        // The header proof icon shows while the month holds an entry with a proof.
        assertTrue(activity.findViewById(R.id.iv_proof_images).isShown());

        // The day's proof icon shows its one proof; the download lands in the images folder.
        RecyclerView days = activity.findViewById(R.id.expensesListView);
        // Child 0 is day 07, the first day in the list as screen() shows.
        days.getChildAt(0).findViewById(R.id.iv_proof).performClick();
        TestSupport.idle();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.masterViewPager);
        // The pager has one page per proof on that day, here one.
        assertEquals(1, pager.getAdapter().getCount());
        pager.findViewById(R.id.iv_download).performClick();
        TestSupport.idle();
        File[] images = AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_DOWNLOAD_IMAGE, activity, false).listFiles();
        assertEquals(1, images.length);
        // The downloaded file keeps the three bytes written to photo.jpg.
        assertEquals(3, images[0].length());
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the salary (key "a" sorts after push keys) asks, then deletes it and its proof.
        ((RecyclerView) days.getChildAt(0).findViewById(R.id.detailsListView)).getChildAt(1).performClick();
        yes();
        // Without the salary: income 0, expense 530, balance -530, and day 07 keeps only the tea
        // row.
        assertEquals("0|530|-530 07:1 09:1", screen());
        // The stored proof was removed with the entry, so looking up its URL no longer succeeds.
        assertFalse(stored.getDownloadUrl().isSuccessful());
        assertNull(read(TestSupport.transactions().child("2022-11-07").child("a")));
        // No proof is left in the month, so the header icon hides.
        assertFalse(activity.findViewById(R.id.iv_proof_images).isShown());

        // A long press on a day asks, then deletes the whole day.
        days.getChildAt(1).findViewById(R.id.rl_header).performLongClick();
        yes();
        // Only day 07 with the 30 tea remains.
        assertEquals("0|30|-30 07:1", screen());
        assertNull(read(TestSupport.transactions().child("2022-11-09")));
    }

    @Test
    public void backClosesTheEntryFormThenAsksBeforeLeaving() {
        TestSupport.signIn("back@example.com", "Back");
        start();
        // The add icon opens the entry form inside entry_container.
        activity.findViewById(R.id.iv_add).performClick();
        TestSupport.idle();
        assertTrue(activity.findViewById(R.id.entry_container).isShown());
        // The first back closes the open form without finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.findViewById(R.id.entry_container).isShown());
        assertFalse(activity.isFinishing());
        // With the form closed, back asks first; confirming in yes() finishes the activity.
        activity.onBackPressed();
        yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chartTabFollowsTheToggle_listReloadsAMonthPickedOnTheCalendar() {
        TestSupport.signIn("tabs@example.com", "Tabs");
        // A null colour makes the Salary category fall back to the accent colour.
        TestSupport.addEntry("2023-05-03", "Income", "Salary", null, 1000, "");
        TestSupport.addEntry("2023-05-03", "Expense", "Food", "#FF5722", 200, "");
        TestSupport.addEntry("2023-05-20", "Expense", "Rent", "#795548", 1500, "");
        TestSupport.addEntry("2023-06-01", "Expense", "Fees", "#9C27B0", 70, "");
        start();
        pickMonth(4, 2023);
        activity.findViewById(R.id.tv_tab_chart).performClick();
        TestSupport.idle();
        assertTrue(activity.toggleSwitch.isShown());
        RecyclerView chart = activity.findViewById(R.id.chartListView);
        // The chart starts on May's expense categories, Food and Rent; the June Fees entry is not
        // counted.
        assertEquals(2, chart.getAdapter().getItemCount());
        activity.toggleSwitch.getChildAt(1).performClick();
        // Child 1 of the toggle switches to income, leaving only Salary.
        assertEquals(1, chart.getAdapter().getItemCount());
        // Salary has no colour: its slice, its row and its day in the detail take the accent colour.
        TestSupport.idle();
        chart.getChildAt(0).performClick();
        ExpandableListView days = ShadowDialog.getLatestDialog().findViewById(R.id.expandableListView);
        // The dialog's list is measured and laid out by hand so its rows exist to be counted.
        days.measure(0, 0);
        days.layout(0, 0, 480, 800);
        assertEquals(2, days.getChildCount());
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.tv_tab_calendar).performClick();
        TestSupport.idle();
        // The calendar tab replaces the current fragment and hides the toggle.
        assertTrue(activity.currentFragment instanceof CalendarFragment);
        assertFalse(activity.toggleSwitch.isShown());
        // The calendar takes the new month without loading it; the list loads it when shown.
        pickMonth(5, 2023);
        activity.findViewById(R.id.tv_tab_list).performClick();
        TestSupport.idle();
        assertEquals("0|70|-70 01:1", screen());
    }

    @Test
    public void exportWritesTheMonthPdfWithItsEntriesAndTotals() throws Exception {
        TestSupport.signIn("pdf@example.com", "Pdf");
        // This currency prefix is what the PDF amounts are checked for.
        Preferences.putString("KEY_CURRENCY_TYPE", "Rs");
        TestSupport.addEntry("2023-05-03", "Income", "Salary", "#4CAF50", 1000, "may pay");
        TestSupport.addEntry("2023-05-03", "Income", "Interest", "#3F51B5", 50, "bank");
        TestSupport.addEntry("2023-05-20", "Expense", "Rent", "#795548", 1500, "flat");
        TestSupport.addEntry("2023-05-21", "Expense", "Food", "#FF5722", 25, "tea");
        start();
        pickMonth(4, 2023);
        menu(R.id.item_export_pdf);
        // The export first shows a loading dialog; an AlertDialog replaces it when the file is
        // written, which waitFor watches for.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(loading.isShowing());

        // The file is named after the picked month and lands in the PDF folder.
        File pdf = new File(AppUtils.getStorageDir(AppUtils.StorageDirectory.APP_PDF_DATA, activity, false), "May 2023.pdf");
        String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        // Category names appear in upper case; the totals are income 1000 + 50 = 1050 and expense
        // 1500 + 25 = 1525, shown with the prefix and comma grouping.
        for (String part : new String[]{"May 2023", "2023-05-03", "SALARY", "may pay", "INTEREST", "Rs 50", "2023-05-21",
                "FOOD", "tea", "RENT", "Rs 1,500", "Total", "Rs 1,050", "Rs 1,525"}) {
            assertTrue(part + " in " + text, text.contains(part));
        }
        // "Open File" hands the PDF to a viewer through the FileProvider.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI is the provider authority, the files/PDF path and the file name, with its space
        // encoded as %20.
        assertEquals("content://ins.gabsinfos.expense.product.provider/files/PDF/May%202023.pdf", view.getData().toString());
    }

    @Test
    public void adminItemsOnlyForAdmins_adsToggleFlipsTheStoredFlagAndTheTitle() {
        TestSupport.signIn("admin@example.com", "Admin");
        start();
        // Without the admin flag both admin items are hidden.
        assertFalse(activity.optionsMenu.getMenu().findItem(R.id.item_interstitial_ad).isVisible());
        assertFalse(activity.optionsMenu.getMenu().findItem(R.id.item_send_notification).isVisible());
        Preferences.putBoolean("KEY_IS_ADMIN_USER", true);
        // The second start() builds a new activity that sees the admin flag.
        start();
        // Index 5 is the interstitial ad item, the same one triggered below, so its title can be
        // checked before and after.
        MenuItem ads = activity.optionsMenu.getMenu().getItem(5);
        assertTrue(ads.isVisible());
        assertEquals("Interstitial Ads: OFF", ads.getTitle().toString());
        menu(R.id.item_interstitial_ad);
        // The toggle writes true to the ad config node and to the preference, and the title flips
        // from OFF to ON.
        assertEquals(true, read(FirebaseDatabase.getInstance().getReference().child(AppConstants.AD_CONFIG_NODE)));
        assertTrue(Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE"));
        assertEquals("Interstitial Ads: ON", ads.getTitle().toString());
    }

    @Test
    public void notificationIsPostedToTheSetEndpoint_emptyFieldsAreRefused() throws Exception {
        BlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
        // A local server on a free port records the method, Authorization and Content-Type headers
        // and body of each request to /send.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/send", exchange -> {
            requests.add(new String[]{exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization")
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type"),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            // A length of -1 sends the 200 status with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // The send URL and server key come from preferences, which points the service at the
            // local server.
            Preferences.putString("KEY_FCM_SEND_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/send");
            Preferences.putString("KEY_FCM_SERVER_KEY", "k123");
            Preferences.putBoolean("KEY_IS_ADMIN_USER", true);
            TestSupport.signIn("push@example.com", "Push");
            start();
            menu(R.id.item_send_notification);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Button send = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            ((EditText) dialog.findViewById(R.id.et_notification_title)).setText("Budget tip");
            // With only the title filled the dialog refuses with a toast and starts no service.
            send.performClick();
            assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedService());

            ((EditText) dialog.findViewById(R.id.et_notification_content)).setText("Note every expense.");
            send.performClick();
            assertFalse(dialog.isShowing());
            // Robolectric only records the started service, so the test builds it from that intent
            // and runs its start command itself.
            Intent intent = shadowOf(activity).getNextStartedService();
            SendFCMNotificationService service = Robolectric.buildService(SendFCMNotificationService.class, intent)
                    .create().startCommand(0, 1).get();
            // Waits up to ten seconds; poll returns null if no request arrives.
            String[] request = requests.poll(10, TimeUnit.SECONDS);
            // The server key goes out as "key=k123" with a JSON body.
            assertEquals("POST key=k123 application/json", request[0]);
            JSONObject message = new JSONObject(request[1]);
            assertEquals("/topics/" + AppConstants.FCM_TOPIC, message.getString("to"));
            assertEquals("Budget tip", message.getJSONObject("data").getString("notificationTitle"));
            assertEquals("Note every expense.", message.getJSONObject("data").getString("notificationContent"));
            // The service stops itself once the request is sent.
            waitFor(() -> shadowOf(service).isStoppedBySelf());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
