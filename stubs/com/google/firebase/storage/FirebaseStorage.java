// Stand-in for FirebaseStorage of firebase-storage (Firebase is not served here).
// Stored files live under the "storage" folder of the app's files folder; a file's download
// URL is its file: URI.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        this.root = new File(context.getFilesDir(), "storage");
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(FirebaseApp.getInstance().getApplicationContext());
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, location);
    }

    /** Takes a download URL made by StorageReference.getDownloadUrl(). */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String prefix = Uri.fromFile(root) + "/";
        if (!fullUrl.startsWith(prefix)) {
            throw new IllegalArgumentException("Not a URL of this storage: " + fullUrl);
        }
        return getReference(Uri.decode(fullUrl.substring(prefix.length())));
    }
}
