package com.mimeza.fromm.feature.fan.auth.screen.email

import app.analytics.AnalyticsEvent
import org.json.JSONObject

/**
 * Sent on resume only in the sign-up direction, where it logs the screen-loaded event.
 */
data object OnScreenLoaded : EmailAction

/** The sign-up email screen was shown; no parameters. */
data object EmailScreenLoaded : AnalyticsEvent {
    override fun getName(): String = "view_sign_up_email"

    override fun toJson(): JSONObject = JSONObject()
}
