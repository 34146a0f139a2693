/*
 * Completion callback for the splash screen's remote config fetch. It always hides the progress
 * view, then either activates the fetched values and moves on to the version check, or shows a
 * retry toast. On failure startup does not move on.
 */
package ins.gabsinfos.expense.product.Activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SplashRemoteConfigFetchListener implements OnCompleteListener<Void> {
    final SplashActivity activity;

    SplashRemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        activity.progressView.setVisibility(View.GONE);
        if (task.isSuccessful()) {
            // activateFetched() runs before values are read and before checkAppVersion. On failure the app stays
            // on this screen.
            activity.remoteConfig.activateFetched();
            // The logged value is read after activation, so it is the fetched
            // "Latest_Application_Version" and not the earlier one.
            Log.d(activity.logTag, "Fetched value: " + activity.remoteConfig.getString("Latest_Application_Version"));
            activity.checkAppVersion();
        } else {
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
