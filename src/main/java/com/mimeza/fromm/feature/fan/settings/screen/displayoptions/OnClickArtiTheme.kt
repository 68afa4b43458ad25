package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** The artist theme row. */
data object OnClickArtiTheme : DisplayOptionsAction
