/*
 * Reacts to the reminder switch by storing its state and then scheduling or cancelling the daily
 * AlarmReceiver alarm. It also dims the reminder-time row to 0.4 alpha while the reminder is off,
 * and restores full opacity when it is on.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.expense.util.AlarmScheduler;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.receiver.AlarmReceiver;

class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MoreActivity activity;
    final RelativeLayout reminderTimeRow;

    ReminderSwitchListener(MoreActivity activity, RelativeLayout reminderTimeRow) {
        this.activity = activity;
        this.reminderTimeRow = reminderTimeRow;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved before any scheduling, so the stored flag matches the switch even if alarm setup
        // fails.
        Preferences.putBoolean("KEY_IS_REMINDER_ENABLE", isChecked);
        if (isChecked) {
            // Uses the hour and minute last saved by ReminderTimeListener, so turning the switch
            // back on restores the previous time.
            AlarmScheduler.setAlarm(activity.getApplicationContext(),
                    AlarmReceiver.class,
                    Preferences.getInt("KEY_REMINDER_HOUR"),
                    Preferences.getInt("KEY_REMINDER_MIN"));
            reminderTimeRow.setAlpha(1.0f);

        } else {
            AlarmScheduler.cancelAlarm(activity.getApplicationContext(), AlarmReceiver.class);
            reminderTimeRow.setAlpha(0.4f);
        }
    }
}
