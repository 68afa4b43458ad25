package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The app's event tracker over the shared Mixpanel instance (the component's binding 43), which is
 * null when the app lacks the INTERNET permission; then nothing is sent. Events named in
 * [AnalyticsBlockListCache] are not sent either.
 */
class AnalyticsTracker(val client: MixpanelAPI?) {

    fun track(eventName: String, properties: JSONObject?) {
        if (eventName in AnalyticsBlockListCache.blockedEvents) return
        client?.track(eventName, properties)
    }

    /** The applied theme's key goes with every later event. */
    fun setThemeKey(key: String) {
        client?.registerSuperProperties(JSONObject().put("theme_key", key))
    }
}
