package ins.gabsinfos.expense.product.Activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SplashRemoteConfigFetchListener implements d.d.b.b.j.e_2<Void> {
    final SplashActivity activity;

    SplashRemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.d.b.b.j.k_2<Void> task) {
        // Progress is hidden for both outcomes.
        activity.progressView.setVisibility(View.GONE);
        if (task.e()) {
            // a() runs before values are read and before checkAppVersion. On failure the app stays
            // on this screen.
            activity.remoteConfig.a();
            Log.d(activity.logTag, "Fetched value: " + activity.remoteConfig.b("Latest_Application_Version"));
            activity.checkAppVersion();
        } else {
            Toast.makeText(activity, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
