/*
 * Each time the broadcast arrives it builds and posts the same reminder notification, so repeated
 * alarms replace one notification instead of stacking several.
 */
package ins.gabsinfos.expense.product.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import ins.gabsinfos.expense.product.Activity.SplashActivity;
import ins.gabsinfos.expense.product.R;

/**
 * The daily reminder alarm (set by AlarmScheduler): posts a notification that opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Creating a channel whose id already exists does not change its importance, so calling it on
     * every alarm leaves the first settings in place.
     */
    private static final String CHANNEL_ID = "daily_reminder";
    /**
     * A fixed id: each new reminder replaces the one still shown.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; older versions ignore the channel id given to the
        // builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The tap opens SplashActivity, so start-up runs its usual checks; FLAG_IMMUTABLE is
        // required from Android 12, and FLAG_UPDATE_CURRENT with request code 0 reuses one
        // PendingIntent.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.img_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Don't forget to add today's income and expenses.")
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
