/*
 * Stand-in for JCore (the JPush core SDK), which no registry serves: the user's consent to data
 * collection, kept in memory for the process.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
