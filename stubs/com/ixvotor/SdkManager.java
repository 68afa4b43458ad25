/*
 * Stand-in for the global push SDK (com.ixvotor), which no registry serves: the SDK's entry points
 * its tasks and PermissionActivity call. Asking opens PermissionActivity; a granted notification
 * permission registers the device's push token.
 */
package com.ixvotor;

import android.content.Context;
import android.content.Intent;

public final class SdkManager {
    private SdkManager() {
    }

    /** Opens the SDK's permission prompt. */
    public static void askPermission(Context context) {
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Notifications may be shown: the device's token is registered for the app's push project. */
    public static void onPermissionGranted(Context context) {
        new PushTokenRegistrar(context).registerToken(new PushConfig(context.getPackageName()));
    }
}
