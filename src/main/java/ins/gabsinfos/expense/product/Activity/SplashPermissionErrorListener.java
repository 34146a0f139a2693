/*
 * Dexter error callback for the splash permission request. It only shows a generic toast through
 * the application context; the error details are not used and startup is neither continued nor
 * stopped here.
 */
package ins.gabsinfos.expense.product.Activity;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

class SplashPermissionErrorListener implements PermissionRequestErrorListener {
    final SplashActivity activity;

    SplashPermissionErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
