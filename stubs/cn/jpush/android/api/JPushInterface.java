/*
 * Stand-in for the JPush SDK, which no registry serves: the JPushInterface calls the app makes.
 * There is no push server behind it. The registration id is made once and kept in the app's
 * SharedPreferences, as are the alias and the badge number; init and the alias calls report to
 * the app's JPushMessageReceiver subclass by a broadcast to the app's own package, the way the
 * SDK reports (onRegister, onAliasOperatorResult). Messages and opened notifications come from
 * the push service as the same broadcast (KIND_MESSAGE, KIND_NOTIFICATION_OPENED).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** The action the app's receiver listens for (see the app's manifest). */
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_ALIAS = "alias";
    /** A custom (pass-through) message from the push service: EXTRA_MESSAGE and EXTRA_EXTRA. */
    public static final String KIND_MESSAGE = "message";
    /** The user opened a notification of the push service; its extras are EXTRA_EXTRA. */
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_BADGE = "badge";

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Intent intent = receiverIntent(context, KIND_REGISTER);
        intent.putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context));
        context.sendBroadcast(intent);
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        reportAlias(context);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        reportAlias(context);
    }

    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt(KEY_BADGE, number).apply();
    }

    private static void reportAlias(Context context) {
        Intent intent = receiverIntent(context, KIND_ALIAS);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    private static Intent receiverIntent(Context context, String kind) {
        return new Intent(ACTION_RECEIVER_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
