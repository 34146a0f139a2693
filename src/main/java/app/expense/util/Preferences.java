package app.expense.util;

import android.content.Context;
import android.content.SharedPreferences;

import ins.gabsinfos.expense.product.Application.DailyIncomeExpenseManagerApplication;

/**
 * The app's one SharedPreferences file, reached without a Context: it is opened from the
 * application context on first use.
 */
public class Preferences {
    private static final String PREFS_NAME = "expense_preferences";

    private static SharedPreferences prefs() {
        return DailyIncomeExpenseManagerApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * False when the key was never written.
     */
    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * 0 when the key was never written (a reminder then defaults to 00:00).
     */
    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Removes every stored value.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
