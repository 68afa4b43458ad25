/*
 * Shows the notification permission prompt when it is needed and otherwise finishes at once.
 * onCreate finishes without prompting when the device or the app's target SDK is below 33, or when
 * POST_NOTIFICATIONS is already granted. Otherwise it records in preferences that the prompt was
 * shown and requests the permission. onRequestPermissionsResult reports a grant to SdkManager and
 * then closes the activity without a transition animation.
 */
package com.ixvotor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.PermissionChecker;

public class PermissionActivity extends Activity {
    /**
     * Zero is passed as both the enter and exit animation to overridePendingTransition, which
     * means no animation is played.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context applicationContext = getApplicationContext();
        Application application = (Application) applicationContext;

        int targetSdkVersion = application.getApplicationInfo().targetSdkVersion;

        if (Build.VERSION.SDK_INT < 33 || targetSdkVersion < 33 || PermissionChecker.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            finish();
            return;
        }

        // The flag is committed synchronously before the prompt appears, so SubscribeTask can
        // later see that the user was already asked.
        SharedPreferences.Editor editor = Utils.getPreferences(applicationContext).edit();
        editor.putBoolean("com.ixvotor.ALREADY_PERMISSION_ASKED_KEY", true);
        editor.commit();

        // 419 must match the request code that onRequestPermissionsResult checks, or a grant is
        // never reported.
        requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 419);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked because only one permission is requested; an empty
        // result array, as from a cancelled request, counts as not granted.
        if (requestCode == 419 && grantResults.length > 0 && grantResults[0] == 0) {
            SdkManager.onPermissionGranted(getApplicationContext());
        }

        finish();
        overridePendingTransition(NONE, NONE);
    }
}
