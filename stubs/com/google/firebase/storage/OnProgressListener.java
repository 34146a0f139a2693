// Stand-in for OnProgressListener of firebase-storage (Firebase is not served here).
package com.google.firebase.storage;

public interface OnProgressListener<S> {
    void onProgress(S snapshot);
}
