package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** The screen mode row. */
data object OnClickScreenMode : DisplayOptionsAction
