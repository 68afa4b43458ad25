/*
 * Stand-in for the global push SDK (com.ixvotor), which no registry serves: the source of the
 * device's push token. There is no push server behind it: the token is made on first ask and kept
 * in the SDK's preferences, which is what registering it with the push service amounts to here.
 */
package com.ixvotor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class TokenProvider {
    /** Where the registered token is kept, per push project: the key plus the sender id. */
    public static final String PUSH_TOKEN_KEY = "com.ixvotor.PUSH_TOKEN_KEY";

    private final Context context;
    private final PushConfig config;

    private TokenProvider(Context context, PushConfig config) {
        this.context = context;
        this.config = config;
    }

    public static TokenProvider forConfig(Context context, PushConfig config) {
        return new TokenProvider(context, config);
    }

    public Task<String> getToken() {
        synchronized (TokenProvider.class) {
            SharedPreferences prefs = Utils.getPreferences(context);
            String key = PUSH_TOKEN_KEY + ":" + config.senderId;
            String token = prefs.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, token).commit();
            }
            return Tasks.forResult(token);
        }
    }
}
