package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** Open the artist theme settings. */
data object GoToArtiTheme : DisplayOptionsEvent
