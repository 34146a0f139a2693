package ins.gabsinfos.expense.product.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// SKELETON: filled in by the settings issue.
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
