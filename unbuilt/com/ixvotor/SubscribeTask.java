/*
 * Decides whether subscribing can go ahead or needs the notification permission first. Below API
 * 33, or once POST_NOTIFICATIONS is granted, it calls SdkManager.onPermissionGranted directly.
 * Otherwise, with a target SDK of 33 or more, it asks SdkManager to request the permission unless
 * promptIfNeeded is set and a prompt was already recorded. In every other case it starts a new
 * thread running a TaskRunnable of kind 8.
 */
package com.ixvotor;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import tasks.TaskRunnable;

import compat.PermissionChecker;

public final class SubscribeTask extends NamedTask {
    public final Context context;
    /**
     * When true, a prompt already recorded by PermissionActivity makes the task skip asking again.
     */
    public final boolean promptIfNeeded;

    public SubscribeTask(Context context, boolean promptIfNeeded) {
        super("subscribe");
        this.context = context;
        this.promptIfNeeded = promptIfNeeded;
    }

    @Override
    public final void run() {
        // Reading the field makes sure PermissionActivity is initialized
        int none = PermissionActivity.NONE;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Context context = this.context;
            if (sdkInt >= 33 && PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                Application application = (Application) context.getApplicationContext();
                int targetSdkVersion = application.getApplicationInfo().targetSdkVersion;

                // Example: with target SDK 34, promptIfNeeded true and the flag already stored,
                // the TaskRunnable path runs; with promptIfNeeded false the permission is
                // requested again.
                if (targetSdkVersion >= 33 &&
                        (!promptIfNeeded || !Utils.getPreferences(context).getBoolean("com.ixvotor.ALREADY_PERMISSION_ASKED_KEY", false))) {
                    SdkManager.askPermission(context);
                } else {
                    TaskRunnable taskRunnable = new TaskRunnable(8, this);
                    new Thread(taskRunnable).start();
                }
                return;
            }
            SdkManager.onPermissionGranted(context);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
