/*
 * Checks the app's start-up routing, sign-in and settings screen under Robolectric by building
 * each activity, playing the user's step and reading the intent the activity starts next. launch()
 * grants the permissions and returns what a fresh SplashActivity starts. signIn() passes a
 * KickoffActivity result back to FirebaseAuthenticationActivity, and saveCurrency() fills the
 * currency dialog. State crosses screens through Preferences, the FirebaseAuth user and the
 * FirebaseDatabase tree, which read() fetches once. Each action is followed by TestSupport.idle()
 * so the work it posts to the main looper runs before anything is asserted.
 */
package ins.gabsinfos.expense.product.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.expense.util.AppConstants;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.Model.CategoryListModel;
import ins.gabsinfos.expense.product.Model.User;
import ins.gabsinfos.expense.product.R;
import ins.gabsinfos.expense.product.TestSupport;
import ins.gabsinfos.expense.product.receiver.AlarmReceiver;

/**
 * Start-up (SplashActivity), sign-in (FirebaseAuthenticationActivity on the sign-in stand-in) and
 * the welcome/settings screen (MoreActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * The Robolectric application, whose shadow grants permissions and hands out the intents
     * started from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the app as the launcher does, the user granting every permission asked. */
    private Intent launch() {
        // Granting before SplashActivity is built makes the next intent the routed screen rather
        // than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.POST_NOTIFICATIONS);
        return shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
    }

    /**
     * Throws a NullPointerException on a null intent or one with no component, which is why the
     * offline check tests both first.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void startupLandsWhereTheUserStands() {
        // Start-up goes on when the user denies the permissions.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Denial path: the first intent the splash starts is the permission screen, which is built
        // here from that intent.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(dexter).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is answered as denied; the result array must match the
        // requested list in length.
        dexter.onRequestPermissionsResult(42, asked, denied);
        TestSupport.idle();
        assertEquals(FirebaseAuthenticationActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));

        assertFalse(Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE"));
        // Setting the ad config node before launch() shows that start-up copies it into the local
        // flag, which was false before.
        FirebaseDatabase.getInstance().getReference().child(AppConstants.AD_CONFIG_NODE).setValue(true);
        assertEquals(FirebaseAuthenticationActivity.class.getName(), target(launch()));
        assertTrue(Preferences.getBoolean("KEY_IS_INTERSTITIAL_AD_ENABLE"));

        TestSupport.signIn("ann@example.com", "Ann");
        // Routing: no user gives the sign-in screen, a user without the welcome flag gives
        // MoreActivity, and a user with the flag set gives the dashboard.
        assertEquals(MoreActivity.class.getName(), target(launch()));
        Preferences.putBoolean("KEY_IS_WELCOME_SCREEN_SHOWN", true);
        assertEquals(DashboardActivity.class.getName(), target(launch()));

        // Without a connection the exit dialog is the only way on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(offline.isFinishing());
        // No screen of the app was opened (an older permission request may still be queued).
        Intent next = shadowOf(offline).getNextStartedActivity();
        // A null intent or one with no component both pass; the short-circuit keeps the component
        // lookup from running on a null intent.
        assertTrue(next == null || next.getComponent() == null);
    }

    @Test
    public void newerVersionOffersUpdateThenStartupGoesOn() throws Exception {
        // The version this file names makes start-up stop at an update dialog, so launch() returns
        // null.
        FileWriter writer = new FileWriter(new File(app.getFilesDir(), "remote_config.properties"));
        writer.write("Latest_Application_Version=1.0.1\n");
        writer.close();
        assertNull(launch());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The positive button closes the dialog, opens the store page and then goes on with
        // start-up, so two intents are queued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        // Most recent first: start-up went on after the store page opened.
        assertEquals(FirebaseAuthenticationActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
        // The store page intent is a market URI built from the app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    // ---- sign-in

    /** Runs the sign-in screen the activity opens and hands its result back; no email: the user backs out. */
    private Intent signIn(String email) {
        // Setup makes the sign-in activity start KickoffActivity; the request intent is kept so
        // the result can be routed back to it.
        FirebaseAuthenticationActivity auth = Robolectric.buildActivity(FirebaseAuthenticationActivity.class).setup().get();
        Intent request = shadowOf(auth).getNextStartedActivity();
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, request).setup().get();
        if (email == null) {
            // After backing out, the sign-in screen shows a cancelled toast and starts no next
            // screen.
            kickoff.onBackPressed();
        } else {
            // Each field is filled by its hint: the one hinted Email gets the address and any
            // other gets the name Ann; the first Button in view order submits.
            for (EditText field : views(kickoff.getWindow().getDecorView(), EditText.class))
                field.setText(field.getHint().equals("Email") ? email : "Ann");
            views(kickoff.getWindow().getDecorView(), android.widget.Button.class).get(0).performClick();
        }
        // receiveResult delivers the KickoffActivity result to the sign-in activity as the
        // platform would, matched by the request intent.
        shadowOf(auth).receiveResult(request, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        TestSupport.idle();
        // Null when the sign-in screen starts nothing, as after a cancel.
        return shadowOf(auth).getNextStartedActivity();
    }

    @Test
    public void firstSignInSavesDefaultsAndLaterOnesRestoreTheRecord() {
        assertNull(signIn(null));
        assertEquals("Sign in cancelled", ShadowToast.getTextOfLatestToast());

        assertEquals(MoreActivity.class.getName(), target(signIn("ann@example.com")));
        DatabaseReference record = FirebaseDatabase.getInstance().getReference().child(AppConstants.USERS_NODE)
                .child(FirebaseAuth.getInstance().getCurrentUser().getUid());
        // The first sign-in writes the user record under the users node and the uid; the name
        // comes from the field filled with Ann.
        User user = read(record).getValue(User.class);
        assertEquals("Ann", user.getFullName());
        // Categories are stored as one JSON string and parsed here with Gson; the defaults hold 9
        // expense and 7 income categories.
        CategoryListModel categories = new Gson().fromJson(user.getCategories(), CategoryListModel.class);
        assertEquals(9, categories.getExpenseCategoryList().size());
        assertEquals(7, categories.getIncomeCategoryList().size());

        // Values are written straight into the record and the preferences are then cleared, so the
        // next sign-in can only get them from the record.
        record.child("bank").setValue("[{\"bankName\":\"City Bank\"}]");
        record.child("currencySymbol").setValue("€");
        FirebaseAuth.getInstance().signOut();
        Preferences.clear();
        // Set so the later sign-in routes to the dashboard rather than the welcome screen.
        Preferences.putBoolean("KEY_IS_WELCOME_SCREEN_SHOWN", true);
        assertEquals(DashboardActivity.class.getName(), target(signIn("ann@example.com")));
        assertEquals("[{\"bankName\":\"City Bank\"}]", Preferences.getString("KEY_BANK_NAME_LIST", ""));
        assertEquals("€", Preferences.getString("KEY_CURRENCY_TYPE", ""));
        // A returning user's categories are left as the first sign-in stored them.
        assertEquals(user.getCategories(), read(record).getValue(User.class).getCategories());
    }

    // ---- MoreActivity

    /** Types a symbol into the currency dialog and presses Save. */
    private static AlertDialog saveCurrency(MoreActivity more, String symbol) {
        // Opens the currency dialog; the first EditText in the dialog's view tree takes the
        // symbol.
        more.currencyActionText.performClick();
        TestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        views(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(symbol);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Returned so callers can check whether Save closed it, which is how a refused entry
        // shows.
        return dialog;
    }

    @Test
    public void currencyIsSavedToTheRecordAndAnEmptyOneRefused() {
        String uid = TestSupport.signIn("ann@example.com", "Ann");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("Set currency symbol", more.currencyActionText.getText().toString());

        // Two spaces count as empty: the dialog stays open and a toast asks for a currency.
        assertTrue(saveCurrency(more, "  ").isShowing());
        assertEquals("Enter your currency first.", ShadowToast.getTextOfLatestToast());

        assertFalse(saveCurrency(more, "₹").isShowing());
        assertEquals("₹", more.currencySymbolText.getText().toString());
        // After a save the action label changes from Set to Update, and the symbol goes to both
        // the preference and the record's currencySymbol child.
        assertEquals("Update currency symbol", more.currencyActionText.getText().toString());
        assertEquals("₹", Preferences.getString("KEY_CURRENCY_TYPE", ""));
        assertEquals("₹", read(FirebaseDatabase.getInstance().getReference().child(AppConstants.USERS_NODE)
                .child(uid).child("currencySymbol")).getValue());
    }

    @Test
    public void reminderFollowsTheSwitchAndTimeAndNotifies() throws Exception {
        // Stored before the activity is built so it reads them on setup; hour 20 and minute 30
        // show in 12-hour form as 08:30 PM.
        Preferences.putInt("KEY_REMINDER_HOUR", 20);
        Preferences.putInt("KEY_REMINDER_MIN", 30);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("08:30 PM", more.reminderTimeText.getText().toString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Activity.ALARM_SERVICE));

        // Turning the switch on schedules the alarm at the stored time.
        more.findViewById(R.id.switch_reminder).performClick();
        assertAlarmAt(alarms.peekNextScheduledAlarm(), 20, 30);

        more.findViewById(R.id.rl_reminder_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime(7, 5) and the positive button act as the user picking 07:05; the alarm is
        // then rescheduled to that time.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals("07:05 AM", more.reminderTimeText.getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertAlarmAt(alarm, 7, 5);

        // The alarm's broadcast reaches the receiver, whose notification opens the app.
        alarms.fireAlarm(alarm);
        TestSupport.idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Activity.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(), target(shadowOf(notification.contentIntent).getSavedIntent()));

        more.findViewById(R.id.switch_reminder).performClick();
        // Turning the switch off again leaves no alarm scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    private static void assertAlarmAt(ShadowAlarmManager.ScheduledAlarm alarm, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // Only the time of day is compared, as minutes since midnight (20:30 gives 20 * 60 + 30 =
        // 1230), so an alarm set for the next day still matches.
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // The alarm must repeat daily, and its pending intent must target AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), target(shadowOf(alarm.operation).getSavedIntent()));
    }

    @Test
    public void welcomeLeadsToTheDashboardOnceAndChangesThenAskForSignIn() {
        TestSupport.signIn("ann@example.com", "Ann");
        MoreActivity welcome = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View go = welcome.findViewById(R.id.btn_continue);
        // Continue is refused until a currency is set: a toast appears and no next screen starts.
        go.performClick();
        assertEquals("Set your currency symbol first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        saveCurrency(welcome, "$");
        go.performClick();
        // With a currency saved, continue opens the dashboard and finishes the welcome screen.
        assertEquals(DashboardActivity.class.getName(), target(shadowOf(welcome).getNextStartedActivity()));
        assertTrue(welcome.isFinishing());

        MoreActivity settings = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // A second MoreActivity built after continue acts as the settings screen, with the
        // continue button hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btn_continue).getVisibility());
        saveCurrency(settings, "£");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent relogin = shadowOf(settings).getNextStartedActivity();
        assertEquals(FirebaseAuthenticationActivity.class.getName(), target(relogin));
        // Compared by equality, so the relogin intent must carry exactly these two flags and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, relogin.getFlags());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Sign-out also clears the welcome flag, so the next sign-in routes to the welcome screen
        // again.
        assertFalse(Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN"));
    }

    // ---- helpers

    private static <T extends View> ArrayList<T> views(View root, Class<T> type) {
        // Depth-first with the parent before its children and the root included; callers rely on
        // this order when they take get(0).
        ArrayList<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    private static DataSnapshot read(DatabaseReference ref) {
        // A one-slot array lets the anonymous listener hand the snapshot out, since captured
        // locals must be effectively final.
        final DataSnapshot[] snapshot = new DataSnapshot[1];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                snapshot[0] = dataSnapshot;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The listener runs during idle; if it has not run, or the read was cancelled, null is
        // returned.
        TestSupport.idle();
        return snapshot[0];
    }
}
