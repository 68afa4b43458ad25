package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** Leave the display options screen. */
data object GoBack : DisplayOptionsEvent
