/*
 * Sends a push notification to a topic when the dialog's send button is clicked. It reads and
 * trims the four fields, requires a title and content, and checks the network. It then packs the
 * fields into a JSON message, passes that to SendFCMNotificationService as an intent extra, and
 * dismisses the dialog only after the service is started.
 */
package ins.gabsinfos.expense.product.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;

import ins.gabsinfos.expense.product.Service.SendFCMNotificationService;

import org.json.JSONObject;

class NotificationSendClickListener implements View.OnClickListener {

    final NotificationDialogShowListener holder;

    NotificationSendClickListener(NotificationDialogShowListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String notificationTitle = holder.titleField.getText().toString().trim();
        String notificationContent = holder.contentField.getText().toString().trim();
        String notificationLink = holder.linkField.getText().toString().trim();
        String imageUrl = holder.imageUrlField.getText().toString().trim();
        // Link and image URL may be blank; only title and content are required, and
        // whitespace-only input counts as empty.
        if (notificationTitle.length() > 0 && notificationContent.length() > 0) {
            if (!AppUtils.isNetworkAvailable(holder.activity)) {
                AppUtils.showConnectionError(holder.activity);
                // Without a network the dialog stays open and keeps the typed text, so the send
                // can be retried.
                return;
            }
            try {
                JSONObject msgData = new JSONObject();
                msgData.put("title", "Extra");
                msgData.put("notificationTitle", notificationTitle);
                msgData.put("notificationContent", notificationContent);
                msgData.put("notificationLink", notificationLink);
                msgData.put("notificationImageUrl", imageUrl);
                // The message wraps the data payload with a to field that names the topic, so it
                // is addressed to every subscriber of FCM_TOPIC.
                JSONObject fullMessage = new JSONObject();
                fullMessage.put("data", msgData);
                fullMessage.put("to", "/topics/" + AppConstants.FCM_TOPIC);
                Intent sendMessageIntent = new Intent(holder.activity, SendFCMNotificationService.class);
                sendMessageIntent.putExtra("message", fullMessage.toString());
                holder.activity.startService(sendMessageIntent);
                holder.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(holder.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(holder.activity, "All fields are required.", Toast.LENGTH_SHORT).show();
        }
    }
}
