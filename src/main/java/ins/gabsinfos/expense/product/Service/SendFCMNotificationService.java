package ins.gabsinfos.expense.product.Service;

import android.app.IntentService;
import android.content.Intent;

// SKELETON: filled in by the admin notification issue.
public class SendFCMNotificationService extends IntentService {
    public SendFCMNotificationService() {
        super("SendFCMNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
