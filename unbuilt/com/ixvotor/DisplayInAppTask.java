/*
 * Named task that reads the stored app id and user id and asks Utils to fetch in-app messages. The
 * result goes to a LambdaAdapter built with kind 5, this task and the context, and any failure is
 * logged.
 */
package com.ixvotor;

import android.content.Context;

import app.callbacks.LambdaAdapter;

public final class DisplayInAppTask extends NamedTask {
    public final Context context;

    public DisplayInAppTask(Context context) {
        super("displayInApp");
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        try {
            String appId = Utils.readAppId(context, false);
            String userId = Utils.readUserId(context, false);
            LambdaAdapter handler = new LambdaAdapter(5, this, context);
            Utils.fetchInAppMessages(appId, userId, handler);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
