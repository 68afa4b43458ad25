package app.analytics;

import analytics.AnalyticsTracker;

import org.json.JSONObject;

public final class EventLogger {

    public final AnalyticsTracker logger;

    public EventLogger(AnalyticsTracker logger) {

        this.logger = logger;

    }


    /**
     * Reads the name before the JSON, then passes both to `logger.track` unchanged.
     */
    public final void logEvent(
            AnalyticsEvent event
    ) {
        String eventName = event.getName();
        JSONObject params = event.toJson();
        logger.track(eventName, params);
    }
}
