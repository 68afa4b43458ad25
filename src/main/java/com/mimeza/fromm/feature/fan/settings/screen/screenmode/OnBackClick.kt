package com.mimeza.fromm.feature.fan.settings.screen.screenmode

/** The back button of the screen mode screen. */
data object OnBackClick : ScreenModeAction
