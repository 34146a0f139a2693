// Stand-in for FirebaseApp of firebase-common (Firebase is not served here).
// It only keeps the application Context that the other Firebase stand-ins work in.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) has not been called in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
