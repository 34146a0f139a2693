package ins.gabsinfos.expense.product.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.expense.util.AppConstants;
import app.expense.util.AppUtils;
import app.expense.util.Preferences;
import ins.gabsinfos.expense.product.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launcher. Start-up runs in this order: ask for permissions, fetch Remote Config, offer an
 * update when a newer version is out, read the global interstitial-ads flag, then open sign-in,
 * the welcome screen (MoreActivity) or the dashboard.
 */
public class SplashActivity extends AppCompatActivity implements MultiplePermissionsListener, DialogInterface.OnDismissListener {
    final String logTag = "SplashActivity";
    View progressView;
    FirebaseRemoteConfig remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressView = findViewById(R.id.progress_view);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaults(R.xml.remote_config_defaults);

        // Camera for receipt photos, storage for downloads and PDFs, notifications for the reminder.
        List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            permissions.add(Manifest.permission.POST_NOTIFICATIONS);
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(this)
                .withErrorListener(new SplashPermissionErrorListener(this))
                .check();
    }

    /**
     * Start-up goes on whatever the user answered; the screens that need a permission ask again.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!AppUtils.isNetworkAvailable(this)) {
            // Nothing can be read without a connection, so the only way on is out.
            new AlertDialog.Builder(this).setTitle(R.string.alert)
                    .setMessage("No internet connection. Please connect and start the app again.")
                    .setPositiveButton("Exit", new SplashExitClickListener(this))
                    .setCancelable(false)
                    .show();
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        remoteConfig.fetch().addOnCompleteListener(new SplashRemoteConfigFetchListener(this));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }

    /**
     * Offers the update dialog when Remote Config names a newer version than the installed one;
     * start-up goes on once the dialog is closed.
     */
    void checkAppVersion() {
        String latestVersion = remoteConfig.getString("Latest_Application_Version");
        try {
            String installedVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (isNewer(latestVersion, installedVersion)) {
                AlertDialog dialog = AppUtils.createUpdateDialog(this);
                dialog.setOnShowListener(new SplashDialogShowListener(this, dialog));
                dialog.setOnDismissListener(this);
                dialog.show();
                return;
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            Log.e(logTag, "Cannot compare versions " + latestVersion, e);
        }
        readAdConfig();
    }

    /**
     * True when version a is later than version b, comparing dot-separated numbers.
     */
    static boolean isNewer(String a, String b) {
        String[] aParts = a.split("\\."), bParts = b.split("\\.");
        for (int i = 0; i < Math.max(aParts.length, bParts.length); i++) {
            int aNumber = i < aParts.length ? Integer.parseInt(aParts[i]) : 0;
            int bNumber = i < bParts.length ? Integer.parseInt(bParts[i]) : 0;
            if (aNumber != bNumber) return aNumber > bNumber;
        }
        return false;
    }

    /**
     * The update dialog was closed, by either button.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        readAdConfig();
    }

    private void readAdConfig() {
        progressView.setVisibility(View.VISIBLE);
        FirebaseDatabase.getInstance().getReference().child(AppConstants.AD_CONFIG_NODE)
                .addListenerForSingleValueEvent(new SplashAdConfigListener(this));
    }

    void continueStartup() {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, FirebaseAuthenticationActivity.class));
        } else if (Preferences.getBoolean("KEY_IS_WELCOME_SCREEN_SHOWN")) {
            startActivity(new Intent(this, DashboardActivity.class));
        } else {
            startActivity(new Intent(this, MoreActivity.class));
        }
        finish();
    }

    /**
     * "Update" in the update dialog: the app's store page.
     */
    public void onDialogConfirmed() {
        AppUtils.rateApp(this);
    }
}
