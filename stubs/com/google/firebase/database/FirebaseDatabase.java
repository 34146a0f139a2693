// Stand-in for FirebaseDatabase of firebase-database (Firebase is not served here).
// The whole database is one JSON tree in the app's files folder. Every read loads the file and
// every write saves it again, so all instances see the same data and it survives a restart.
// In memory a node is a TreeMap (children in key order), a String, a Long, a Double or a Boolean.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.TreeMap;

public class FirebaseDatabase {
    private final File file;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase_database.json"));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Returns the root node, or null for an empty database. */
    Object load() throws IOException, JSONException {
        if (!file.exists()) return null;
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) text.write(buffer, 0, n);
        in.close();
        return fromJson(new JSONObject(text.toString("UTF-8")).opt("root"));
    }

    void save(Object root) throws IOException, JSONException {
        // The root sits under one key so that a plain value at the root is still a JSON document.
        String json = new JSONObject().put("root", JSONObject.wrap(root)).toString(2);
        OutputStream out = new FileOutputStream(file);
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    private static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            TreeMap<String, Object> map = new TreeMap<>();
            Iterator<String> keys = ((JSONObject) json).keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof Number) return DatabaseReference.number((Number) json);
        return json == JSONObject.NULL ? null : json;
    }
}
