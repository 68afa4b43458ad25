package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Bugly crash-reporting SDK (no registry serves it): reporting to Bugly's service
 * is not rebuilt; an uncaught crash is written to the log before the previous handler runs.
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (" + appId + ")", error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
}
