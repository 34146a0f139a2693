// Stand-in for AuthUI of FirebaseUI Auth (firebase-ui-auth; its Firebase dependencies are not
// served here). The sign-in Intent opens the stand-in screen KickoffActivity.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public class AuthUI {

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return new AuthUI();
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** A sign-in provider. The stand-in screen signs in by email only, so a config holds nothing. */
    public static class IdpConfig {

        private IdpConfig() {
        }

        public static class Builder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static class EmailBuilder extends Builder {
        }

        public static class PhoneBuilder extends Builder {
        }

        public static class FacebookBuilder extends Builder {
        }

        public static class GoogleBuilder extends Builder {
        }
    }

    public static class SignInIntentBuilder {
        private int logo;

        /** The stand-in screen offers email sign-in whatever the list holds. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        public Intent build() {
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), KickoffActivity.class)
                    .putExtra(KickoffActivity.EXTRA_LOGO, logo);
        }
    }
}
