/*
 * Handles a subscription response. After the base class processes the status code and body, it
 * reads the data object, stores the user id and subscription state in preferences, and passes a
 * SubscriptionInfo to the listener. Missing or mistyped fields throw inside the try, so they are
 * logged and the listener is not called.
 */
package com.ixvotor;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.text.font.p_2;

import app.holder.SubscriptionInfo;

import org.json.JSONObject;

public final class SubscriptionResponseHandler extends p_2 {
    public final Context context;
    public final SubscriptionListener listener;

    public SubscriptionResponseHandler(Context context, SubscriptionListener subscriptionListener) {
        super(24);
        this.context = context;
        this.listener = subscriptionListener;
    }

    @Override
    public final void f(int code, JSONObject body) {
        Context context = this.context;
        super.f(code, body);

        try {
            JSONObject jsonObject = body.getJSONObject("data");
            String id = jsonObject.getString("id");
            boolean isSubscribed = jsonObject.getBoolean("isSubscribed");

            // Both a missing key and a JSON null give null here, which then removes the stored
            // user id rather than writing a value.
            String userId = jsonObject.isNull("userId") ? null : jsonObject.getString("userId");

            SubscriptionInfo info = new SubscriptionInfo(id, userId, isSubscribed);

            SharedPreferences.Editor editor = Utils.getPreferences(context).edit();

            if (userId == null) {
                editor.remove("com.ixvotor.USER_ID_KEY");
            } else {
                editor.putString("com.ixvotor.USER_ID_KEY", userId);
            }
            // The user id and the subscribed flag are written in two separate commits, the user id
            // first.
            editor.commit();

            SharedPreferences.Editor editor2 = Utils.getPreferences(context).edit();
            // Stored as the string "true" or "false", not as a boolean preference, so readers must
            // parse it.
            editor2.putString("com.ixvotor.IS_SUBSCRIBED_KEY", String.valueOf(isSubscribed));
            editor2.commit();

            this.listener.onSubscriptionChanged(info);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
