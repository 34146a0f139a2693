// Stand-in for Query of firebase-database (Firebase is not served here).
// Only ordering by key, with inclusive startAt/endAt bounds, and one-shot reads.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase database;
    /** Keys from the root joined with '/', "" for the root itself. */
    final String path;
    private final String start;
    private final String end;

    Query(FirebaseDatabase database, String path, String start, String end) {
        this.database = database;
        this.path = path;
        this.start = start;
        this.end = end;
    }

    /** Children are always kept in key order, so this changes nothing. */
    public Query orderByKey() {
        return this;
    }

    public Query startAt(String key) {
        return new Query(database, path, key, end);
    }

    public Query endAt(String key) {
        return new Query(database, path, start, key);
    }

    /** Reads the data now and hands it to the listener later on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final List<String> keys = segments(path);
        Object node;
        try {
            for (String key : keys) DatabaseReference.checkKey(key);
            node = database.load();
        } catch (final Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
            return;
        }
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        if (node instanceof Map && (start != null || end != null)) {
            TreeMap<String, Object> range = new TreeMap<>();
            for (Map.Entry<String, Object> child : ((TreeMap<String, Object>) node).entrySet()) {
                String key = child.getKey();
                if ((start == null || key.compareTo(start) >= 0) && (end == null || key.compareTo(end) <= 0)) {
                    range.put(key, child.getValue());
                }
            }
            node = range.isEmpty() ? null : range;
        }
        final DataSnapshot snapshot = new DataSnapshot(keys.isEmpty() ? null : keys.get(keys.size() - 1), node);
        main.post(() -> listener.onDataChange(snapshot));
    }

    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }
}
