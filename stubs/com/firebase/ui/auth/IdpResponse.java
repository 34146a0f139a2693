// Stand-in for IdpResponse of FirebaseUI Auth (firebase-ui-auth; its Firebase dependencies are
// not served here). Reads the result Intent of KickoffActivity.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    private final FirebaseUiException error;

    private IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    /** Null for a null Intent. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) return null;
        String message = resultIntent.getStringExtra(KickoffActivity.EXTRA_ERROR);
        return new IdpResponse(message == null ? null : new FirebaseUiException(message));
    }

    /** Null after a successful sign-in. */
    public FirebaseUiException getError() {
        return error;
    }
}
