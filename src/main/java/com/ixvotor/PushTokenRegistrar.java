/*
 * Requests a push token for a given configuration and logs any failure rather than throwing it.
 */
package com.ixvotor;

import android.content.Context;

public final class PushTokenRegistrar {
    public final Context context;

    public PushTokenRegistrar(Context context) {
        this.context = context;
    }

    public final void registerToken(PushConfig pushConfig) {
        try {
            // Without a sender id no token request is made; only a debug message is logged.
            if (pushConfig.senderId == null) {
                Utils.logDebug("senderId is null. Please check a property of your project");
                return;
            }

            // Completion goes to TokenCompleteListener, which only logs failures, so the token
            // value is not read here.
            TokenProvider.forConfig(this.context, pushConfig).getToken().addOnCompleteListener(new TokenCompleteListener());
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
