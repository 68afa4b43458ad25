/*
 * Sends one tracking event built from the stored app id, user id and session id plus the given
 * name and properties. When a callback is attached, it then tells the TrackingState held as that
 * callback's target that the event was tracked. Any exception, including one from the send, is
 * logged and skips that notification.
 */
package com.ixvotor;

import android.app.Activity;

import app.dispatch.SwitchingCallback;

import org.json.JSONObject;

public final class TrackEventTask extends NamedTask {
    public final Activity activity;
    public final String eventName;
    public final JSONObject properties;

    public TrackEventTask(Activity activity, String eventName, JSONObject properties) {
        super("trackEvent");
        this.activity = activity;
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        try {
            String appId = Utils.readAppId(activity, false);
            String userId = Utils.readUserId(activity, false);
            String sessionId = Utils.readSessionId(activity);
            String eventName = this.eventName;
            Utils.trackEvent(appId, userId, this.properties, sessionId, eventName);
            SwitchingCallback listener = this.callback;
            if (listener != null) {
                // The callback's target must be a TrackingState; any other type throws
                // ClassCastException, which is caught and logged.
                TrackingState trackingState = (TrackingState) listener.target;
                trackingState.notifyTracked();
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
    }
}
