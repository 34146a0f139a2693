// Stand-in for FirebaseUiException of FirebaseUI Auth (firebase-ui-auth; its Firebase
// dependencies are not served here).
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    FirebaseUiException(String message) {
        super(message);
    }
}
