package com.mimeza.fromm.feature.fan.auth.screen.welcome

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/** One-off effects of the welcome screen. */
sealed interface WelcomeEffect : MviMarker {
    /** Sign-up is finished; the flow moves on to home. */
    data object Complete : WelcomeEffect
}

/** The continue button was pressed. */
data object Continue : WelcomeIntent
