// Stand-in for StorageTask of firebase-storage (Firebase is not served here).
// The copy of one file is done when the task is made; progress listeners and the Tasks
// library's listeners are called afterwards on the main thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * copy() does the whole transfer before it returns and then completes the task through a
 * TaskCompletionSource, unlike Firebase's StorageTask, which transfers in the background and can
 * be paused, resumed or cancelled.
 */
public abstract class StorageTask<S> extends Task<S> {
    private static final int PART = 64 * 1024;
    private final TaskCompletionSource<S> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super S>> progressListeners = new ArrayList<>();

    /** Progress of a transfer: bytes done so far and the size of the whole file. */
    public static class SnapshotBase {
        private final long bytesTransferred;
        private final long totalByteCount;

        SnapshotBase(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    abstract S snapshot(long bytesTransferred, long totalByteCount);

    /** Copies the content of from into to, part by part, reporting progress after each part. */
    void copy(ContentResolver resolver, Uri from, File to) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            InputStream in = resolver.openInputStream(from);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[PART];
            int n;
            while ((n = in.read(buffer)) > 0) data.write(buffer, 0, n);
            in.close();
            byte[] bytes = data.toByteArray();
            to.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(to);
            int done = 0;
            do {
                n = Math.min(PART, bytes.length - done);
                out.write(bytes, done, n);
                done += n;
                final S progress = snapshot(done, bytes.length);
                main.post(() -> {
                    for (OnProgressListener<? super S> listener : progressListeners) listener.onProgress(progress);
                });
            } while (done < bytes.length);
            out.close();
            source.setResult(snapshot(bytes.length, bytes.length));
        } catch (IOException e) {
            source.setException(e);
        }
    }

    public StorageTask<S> addOnProgressListener(OnProgressListener<? super S> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnSuccessListener(Activity activity, OnSuccessListener<? super S> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnSuccessListener(Executor executor, OnSuccessListener<? super S> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(Activity activity, OnFailureListener listener) {
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(Executor executor, OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public S getResult() {
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> S getResult(Class<X> exceptionType) throws X {
        return source.getTask().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        // Always false in this stub, which has no cancel(); Firebase's StorageTask can be
        // cancelled through cancel().
        return false;
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
