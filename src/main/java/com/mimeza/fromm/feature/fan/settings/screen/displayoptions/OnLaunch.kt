package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** Loads the saved font size and screen mode into the state. */
data object OnLaunch : DisplayOptionsAction
