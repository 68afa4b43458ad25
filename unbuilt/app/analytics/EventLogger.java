package app.analytics;

import A8.n_2;

import org.json.JSONObject;

public final class EventLogger {

    public final n_2 logger;

    public EventLogger(n_2 logger) {

        this.logger = logger;

    }


    /**
     * Reads the name before the JSON, then passes both to `logger.b` unchanged.
     */
    public final void logEvent(
            AnalyticsEvent event
    ) {
        String eventName = event.getName();
        JSONObject params = event.toJson();
        logger.b(eventName, params);
    }
}
