package com.mimeza.fromm.feature.fan.settings.screen.screenmode

/** Reads the saved screen mode into the state when the screen opens. */
data object LoadScreenMode : ScreenModeAction
