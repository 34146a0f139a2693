package ins.gabsinfos.expense.product.Activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

// SKELETON: members only, filled in by the start-up issue.
public class SplashActivity extends AppCompatActivity {
    final String logTag = "SplashActivity";
    View progressView;
    FirebaseRemoteConfig remoteConfig;

    void continueStartup() {
    }

    void checkAppVersion() {
    }

    public void onDialogConfirmed() {
    }
}
