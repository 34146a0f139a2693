// Stand-in for FirebaseRemoteConfig of firebase-config (Firebase is not served here).
// Defaults come from the app's XML defaults; fetch() reads the values a tester put in
// remote_config.properties (java.util.Properties) in the app's files folder, and
// activateFetched() makes them the values in use.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Properties active = new Properties();
    private Properties fetched;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance per application; a new one when FirebaseApp was set up with another Context. */
    public static FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) instance = new FirebaseRemoteConfig(context);
        return instance;
    }

    /** Reads <defaultsMap><entry><key>..</key><value>..</value></entry>..</defaultsMap>. */
    public void setDefaults(int resourceId) {
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) key = parser.nextText();
                else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) value = parser.nextText();
                else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry")) {
                    defaults.put(key, value);
                    key = null;
                    value = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the remote config defaults", e);
        } finally {
            parser.close();
        }
    }

    public Task<Void> fetch() {
        Properties values = new Properties();
        File file = new File(context.getFilesDir(), "remote_config.properties");
        try {
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                values.load(in);
                in.close();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        fetched = values;
        return Tasks.forResult(null);
    }

    /** True when fetched values were waiting and are now in use. */
    public boolean activateFetched() {
        if (fetched == null) return false;
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** The active value, else the default, else "". */
    public String getString(String key) {
        String value = active.getProperty(key, defaults.get(key));
        return value == null ? "" : value;
    }
}
