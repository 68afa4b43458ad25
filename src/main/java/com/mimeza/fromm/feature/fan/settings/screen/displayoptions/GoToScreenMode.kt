package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** Open the screen mode settings. */
data object GoToScreenMode : DisplayOptionsEvent
