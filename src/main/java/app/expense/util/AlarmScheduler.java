package app.expense.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Schedules and cancels the daily reminder broadcast.
 */
public class AlarmScheduler {
    // Fixed, so cancelAlarm finds the PendingIntent that setAlarm made.
    private static final int REQUEST_CODE = 100;

    private static PendingIntent reminderIntent(Context context, Class<?> receiverClass) {
        Intent intent = new Intent(context, receiverClass);
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Repeats every day at hour:minute. If that time has already passed today, the first alarm is
     * tomorrow. Setting it again replaces the earlier alarm.
     */
    public static void setAlarm(Context context, Class<?> receiverClass, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, reminderIntent(context, receiverClass));
    }

    public static void cancelAlarm(Context context, Class<?> receiverClass) {
        PendingIntent pendingIntent = reminderIntent(context, receiverClass);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }
}
