/*
 * Time-picker callback for the reminder. It saves the chosen hour and minute, shows them formatted
 * on the More screen and reschedules the AlarmReceiver alarm.
 */
package ins.gabsinfos.expense.product.Activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.expense.util.AlarmScheduler;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.receiver.AlarmReceiver;

class ReminderTimeListener implements TimePickerDialog.OnTimeSetListener {
    final MoreActivity activity;

    ReminderTimeListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Preferences.putInt("KEY_REMINDER_HOUR", hourOfDay);
        Preferences.putInt("KEY_REMINDER_MIN", minute);

        activity.reminderTimeText.setText(activity.formatTime(hourOfDay, minute));
        // Reads back the values just stored, so the alarm always matches the preferences; picking
        // 18:05 stores 18 and 5 and schedules that time.
        AlarmScheduler.setAlarm(activity.getApplicationContext(),
                AlarmReceiver.class,
                Preferences.getInt("KEY_REMINDER_HOUR"),
                Preferences.getInt("KEY_REMINDER_MIN"));
    }
}
