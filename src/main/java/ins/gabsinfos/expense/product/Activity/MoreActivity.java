package ins.gabsinfos.expense.product.Activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.R;

import java.util.Locale;

/**
 * The welcome screen after the first sign-in (a currency symbol must be set before going on to
 * the dashboard), and afterwards the settings screen: currency symbol and daily reminder.
 */
public class MoreActivity extends AppCompatActivity implements View.OnClickListener {
    TextView currencySymbolText, currencyActionText, reminderTimeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        boolean isWelcomeScreenShown = Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN");

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(isWelcomeScreenShown ? "Settings" : "Welcome");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(toolbar);
        // The back arrow only on the settings screen; the welcome screen leads on by its button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isWelcomeScreenShown);
        }
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        String currency = Preferences.getString("KEY_CURRENCY_TYPE", "");
        currencySymbolText = findViewById(R.id.tv_currency_symbol);
        currencySymbolText.setText(currency);
        currencyActionText = findViewById(R.id.tv_currency_action);
        currencyActionText.setText(currency.isEmpty() ? "Set currency symbol" : "Update currency symbol");
        currencyActionText.setOnClickListener(this);

        // The switch gets its stored state before its listener, so opening the screen schedules nothing.
        boolean isReminderEnabled = Preferences.getBoolean("KEY_IS_REMINDER_ENABLE");
        RelativeLayout reminderTimeRow = findViewById(R.id.rl_reminder_time);
        reminderTimeRow.setAlpha(isReminderEnabled ? 1.0f : 0.4f);
        reminderTimeRow.setOnClickListener(this);
        SwitchCompat reminderSwitch = findViewById(R.id.switch_reminder);
        reminderSwitch.setChecked(isReminderEnabled);
        reminderSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminderTimeRow));
        reminderTimeText = findViewById(R.id.tv_reminder_time);
        reminderTimeText.setText(formatTime(Preferences.getInt("KEY_REMINDER_HOUR"), Preferences.getInt("KEY_REMINDER_MIN")));

        View continueButton = findViewById(R.id.btn_continue);
        continueButton.setVisibility(isWelcomeScreenShown ? View.GONE : View.VISIBLE);
        continueButton.setOnClickListener(this);
    }

    /**
     * 12-hour time, e.g. "08:30 PM".
     */
    String formatTime(int hourOfDay, int minute) {
        return String.format(Locale.US, "%02d:%02d %s", hourOfDay % 12 == 0 ? 12 : hourOfDay % 12, minute, hourOfDay < 12 ? "AM" : "PM");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_currency_action) {
            // Save and Cancel get their handlers from the show listener, so an empty symbol keeps the dialog open.
            EditText currencyInput = new EditText(this);
            currencyInput.setText(Preferences.getString("KEY_CURRENCY_TYPE", ""));
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Currency symbol")
                    .setView(currencyInput)
                    .setPositiveButton("Save", null)
                    .setNegativeButton("Cancel", null)
                    .create();
            dialog.setOnShowListener(new CurrencyDialogShowListener(this, dialog, currencyInput));
            dialog.show();
        } else if (id == R.id.rl_reminder_time) {
            // The picked time schedules the alarm, so the row works only while the reminder is on.
            if (Preferences.getBoolean("KEY_IS_REMINDER_ENABLE")) {
                new TimePickerDialog(this, new ReminderTimeListener(this),
                        Preferences.getInt("KEY_REMINDER_HOUR"), Preferences.getInt("KEY_REMINDER_MIN"), false).show();
            }
        } else if (id == R.id.btn_continue) {
            if (Preferences.getString("KEY_CURRENCY_TYPE", "").isEmpty()) {
                Toast.makeText(this, "Set your currency symbol first.", Toast.LENGTH_SHORT).show();
            } else {
                // From now on sign-in and start-up go straight to the dashboard.
                Preferences.putBoolean("KEY_IS_WELCOME_SCREEN_SHOWN", true);
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            }
        }
    }
}
