package ins.gabsinfos.expense.product.Application;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Keeps the application so that code without a Context (Preferences, toasts from background
 * listeners, Glide) can reach one.
 */
public class DailyIncomeExpenseManagerApplication extends Application {
    private static DailyIncomeExpenseManagerApplication instance;

    public static DailyIncomeExpenseManagerApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(this);
    }
}
