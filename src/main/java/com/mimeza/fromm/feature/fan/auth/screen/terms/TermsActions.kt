package com.mimeza.fromm.feature.fan.auth.screen.terms

import app.analytics.AnalyticsEvent
import org.json.JSONObject

/** The terms screen was shown; logs the screen view. */
data object OnViewed : TermsAction

/** Back was pressed. */
data object OnBack : TermsAction

/** Next was pressed; carries the marketing consent on to the email step. */
data object OnNext : TermsAction

/** Leaves the terms screen. */
data object NavigateBack : TermsEvent

/** The sign-up terms screen was shown; no parameters. */
data object TermsScreenViewed : AnalyticsEvent {
    override fun getName(): String = "view_sign_up_terms"

    override fun toJson(): JSONObject = JSONObject()
}
