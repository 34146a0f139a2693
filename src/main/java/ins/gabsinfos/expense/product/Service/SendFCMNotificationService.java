package ins.gabsinfos.expense.product.Service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import app.expense.util.Preferences;

import ins.gabsinfos.expense.product.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts the admin's push message (the "message" extra, a JSON text) to the push service's send
 * endpoint. IntentService runs this off the main thread and stops itself afterwards. The endpoint
 * and server key are the string resources, unless Preferences KEY_FCM_SEND_URL / KEY_FCM_SERVER_KEY
 * hold others.
 */
public class SendFCMNotificationService extends IntentService {
    private static final String TAG = "SendFCMNotification";

    public SendFCMNotificationService() {
        super("SendFCMNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = intent.getStringExtra("message");
        String sendUrl = Preferences.getString("KEY_FCM_SEND_URL", getString(R.string.fcm_send_url));
        String serverKey = Preferences.getString("KEY_FCM_SERVER_KEY", getString(R.string.fcm_server_key));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(sendUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Authorization", "key=" + serverKey);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(message.getBytes("UTF-8"));
            out.close();
            // A failed send is only logged; the admin has no screen waiting for it.
            Log.d(TAG, "Push service answered " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            Log.e(TAG, "Sending the notification failed", e);
        }
    }
}
