// Stand-in for FirebaseAuth of firebase-auth (Firebase is not served here).
// The signed-in user is kept on the device in SharedPreferences, so it stays signed in across
// restarts. The stand-in sign-in screen (com.firebase.ui.auth.KickoffActivity) signs users in.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private final SharedPreferences prefs;

    private FirebaseAuth(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static FirebaseAuth getInstance() {
        return new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE));
    }

    /** Null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        return uid == null ? null : new FirebaseUser(uid, prefs.getString("name", null), prefs.getString("email", null));
    }

    public void signOut() {
        prefs.edit().clear().apply();
    }

    /**
     * Not in the real API: signs in the user of this email, for the stand-in sign-in screen.
     * The uid is made from the lower-cased email, so the same email always gets the same uid.
     */
    public void signIn(String email, String displayName) {
        String uid = UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
        prefs.edit().putString("uid", uid).putString("name", displayName).putString("email", email).apply();
    }
}
