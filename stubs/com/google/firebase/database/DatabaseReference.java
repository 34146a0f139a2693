// Stand-in for DatabaseReference of firebase-database (Firebase is not served here).
// Writes change the JSON tree of FirebaseDatabase at once and return a finished Task, whose
// listeners the Tasks library calls on the main thread.
package com.google.firebase.database;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    /** Push keys use these 64 characters, which are in ASCII order, so keys sort by time. */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, TextUtils.join("/", segments(path + "/" + pathString)));
    }

    /** A child with a new key: 8 characters of time in milliseconds, then 12 random ones. */
    public DatabaseReference push() {
        char[] key = new char[20];
        synchronized (lastRandom) {
            long now = System.currentTimeMillis();
            if (now == lastPushTime) {
                // Same millisecond: count the random part up by one, so the new key sorts after the last.
                int i = lastRandom.length - 1;
                while (lastRandom[i] == 63) lastRandom[i--] = 0;
                lastRandom[i]++;
            } else {
                for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = random.nextInt(64);
                lastPushTime = now;
            }
            for (int i = 7; i >= 0; i--) {
                key[i] = PUSH_CHARS.charAt((int) (now % 64));
                now /= 64;
            }
            for (int i = 0; i < lastRandom.length; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return child(new String(key));
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        List<String> keys = segments(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** A null value removes the node. */
    public Task<Void> setValue(Object value) {
        return write(Collections.singletonMap("", value));
    }

    /** Sets each named child (a key or a relative path) and leaves the other children alone. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        return write(update);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** All values are converted first; the file is saved only if every one of them is valid. */
    private Task<Void> write(Map<String, Object> values) {
        try {
            Object root = database.load();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                root = put(root, segments(path + "/" + entry.getKey()), 0, toTree(entry.getValue()));
            }
            database.save(root);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Returns the node with value placed under keys[i..]; empty maps are dropped on the way up. */
    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) return value;
        if (value == null && !(node instanceof Map)) return node;
        TreeMap<String, Object> map = node instanceof Map ? (TreeMap<String, Object>) node : new TreeMap<>();
        String key = checkKey(keys.get(i));
        Object child = put(map.get(key), keys, i + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    /** Converts a value the app passes in to a tree node: beans through their getters. */
    private static Object toTree(Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(checkKey((String) entry.getKey()), child);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = toTree(list.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
        } else {
            boolean found = false;
            for (Method method : value.getClass().getMethods()) {
                String name = DataSnapshot.property(method, "get", 0);
                if (name == null && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
                    name = DataSnapshot.property(method, "is", 0);
                }
                if (name == null) continue;
                found = true;
                Object child = toTree(method.invoke(value));
                if (child != null) map.put(name, child);
            }
            if (!found) {
                throw new IllegalArgumentException("Cannot store a value of type " + value.getClass().getName());
            }
        }
        return map.isEmpty() ? null : map;
    }

    /** Whole numbers are kept as Long and all others as Double, as they come back from the file. */
    static Object number(Number number) {
        double d = number.doubleValue();
        if (number instanceof Double || number instanceof Float) {
            return d == Math.rint(d) && Math.abs(d) < 9e18 ? (Object) (long) d : (Object) d;
        }
        return number.longValue();
    }

    static String checkKey(String key) {
        for (char c : key.toCharArray()) {
            if ("/.#$[]".indexOf(c) >= 0) {
                throw new IllegalArgumentException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
            }
        }
        return key;
    }
}
