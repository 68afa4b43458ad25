package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** The back button. */
data object OnClickBack : DisplayOptionsAction
