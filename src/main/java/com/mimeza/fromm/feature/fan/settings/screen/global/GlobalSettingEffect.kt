package com.mimeza.fromm.feature.fan.settings.screen.global

import com.mimeza.fromm.core.architecture.mvi.MviMarker

sealed interface GlobalSettingEffect : MviMarker {
    /** Effects the route hands to its navigation callback. */
    sealed interface Navigation : GlobalSettingEffect

    /** Effects that open or close the confirmation dialog. */
    sealed interface Dialog : GlobalSettingEffect

    /** The toggle was clicked: ask before the new value is kept. */
    data object Refresh : Dialog

    data object CloseDialog : Dialog

    data object Retry : Dialog
}

data object GlobalSettingBack : GlobalSettingEffect.Navigation

/** The chosen value was stored: the app starts again on the chosen servers. */
data object GlobalSettingReset : GlobalSettingEffect.Navigation
