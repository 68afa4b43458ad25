/*
 * Stand-in for the global push SDK the app names com.ixvotor, which no registry serves: the calls
 * the app makes, under the names it calls them by. There is no push server behind it. b(context)
 * starts the SDK (the device is given an id, kept in the app's SharedPreferences; with the
 * notification permission granted the push token is registered) and c(context) tells whether it was started; the tags set on the device are kept there too.
 */
package com.ixvotor;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class m_2 {
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_TAGS = "tags";

    private m_2() {
    }

    /** Starts the SDK for this app: gives the device its id once. */
    public static synchronized void b(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_DEVICE_ID, null) == null) {
            prefs.edit().putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).apply();
        }
        if (android.os.Build.VERSION.SDK_INT < 33 || androidx.core.content.ContextCompat.checkSelfPermission(context,
                "android.permission.POST_NOTIFICATIONS") == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            SdkManager.onPermissionGranted(context);
        }
    }

    /** Whether the SDK was started on this device. */
    public static boolean c(Context context) {
        return prefs(context).getString(KEY_DEVICE_ID, null) != null;
    }

    /** Sets (adds or replaces) the device's tags. */
    public static synchronized void setTags(Context context, JSONObject tags) {
        SharedPreferences prefs = prefs(context);
        try {
            JSONObject stored = new JSONObject(prefs.getString(KEY_TAGS, "{}"));
            for (java.util.Iterator<String> keys = tags.keys(); keys.hasNext(); ) {
                String key = keys.next();
                stored.put(key, tags.get(key));
            }
            prefs.edit().putString(KEY_TAGS, stored.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return Utils.getPreferences(context);
    }
}
