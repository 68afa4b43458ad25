/*
 * Stand-in for the global push SDK (com.ixvotor), which no registry serves: the helpers its tasks
 * and activities call. The SDK keeps its state in the app's SharedPreferences, the file m_2 uses.
 */
package com.ixvotor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class Utils {
    private static final String TAG = "ixvotor";

    private Utils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("ixvotor_stand_in", Context.MODE_PRIVATE);
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "error", e);
    }
}
