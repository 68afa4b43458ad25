/*
 * Contract for an event that supplies a name and JSON parameters for tracking.
 */
package app.analytics;

import org.json.JSONObject;

public interface AnalyticsEvent {
    String getName();

    JSONObject toJson();
}
