package com.mimeza.fromm.feature.fan.auth.screen.intro

import app.analytics.AnalyticsEvent
import org.json.JSONObject

/** The intro screen was created: the previous session's local data is cleared. */
data object IntroCreated : IntroAction

/** The intro screen was shown; logs the screen view. */
data object IntroScreenShown : IntroAction

/** The primary button (sign up) was tapped. */
data object PrimaryClick : IntroAction

/** The secondary button (log in) was tapped. */
data object SecondaryClick : IntroAction

/** Goes on to sign up. */
data object IntroSignUp : IntroEvent

/** Goes on to log in. */
data object IntroSignIn : IntroEvent

/** Analytics events of the intro screen; none carries parameters. */
enum class IntroAnalyticsEvent(private val eventName: String) : AnalyticsEvent {
    VIEW("view_intro"),
    CLICK_SIGN_UP("click_button_sign_up"),
    CLICK_SIGN_IN("click_button_log_in");

    override fun getName(): String = eventName

    override fun toJson(): JSONObject = JSONObject()
}
