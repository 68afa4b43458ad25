package com.mimeza.fromm.fan.ui.splash

import com.mimeza.fromm.core.architecture.mvi.MviMarker

/**
 * Marker for splash one-off effects in the MVI contract.
 */
interface SplashEffect : MviMarker {
    /** Leaves the splash. */
    sealed interface Navigation : SplashEffect

    /** Shows a dialog over the splash. */
    sealed interface Execute : SplashEffect

    data object NavigateToAuth : Navigation
    data object GoToHome : Navigation
    data object RestartApp : Navigation
    data object CloseApp : Navigation
    data object GoToSettings : Navigation

    data object ShowForceUpdateDialog : Execute
    data object ShowLatestVersionUpdateDialog : Execute
    data class ShowServiceCheckDialog(val title: String, val content: String) : Execute

    /** The theme is applied: the system splash screen may go. */
    data object Ready : SplashEffect
}
