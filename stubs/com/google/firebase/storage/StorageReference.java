// Stand-in for StorageReference of firebase-storage (Firebase is not served here).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path + "/" + pathString);
    }

    /** Copies the content of a file: or content: Uri to this place. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        task.copy(storage.context.getContentResolver(), uri, file());
        return task;
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        task.copy(storage.context.getContentResolver(), Uri.fromFile(file()), destinationFile);
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        return file().isFile() ? Tasks.forResult(Uri.fromFile(file())) : Tasks.<Uri>forException(notFound());
    }

    public Task<Void> delete() {
        return file().delete() ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(notFound());
    }

    private File file() {
        return new File(storage.root, path);
    }

    /**
     * A missing object fails with FileNotFoundException here, whereas the real Firebase Storage
     * fails with a StorageException whose code is ERROR_OBJECT_NOT_FOUND.
     */
    private Exception notFound() {
        return new FileNotFoundException("Object does not exist at location: " + path);
    }
}
