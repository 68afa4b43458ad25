package com.mimeza.fromm.feature.fan.settings.screen.fontsize

/** The back button of the chat font size screen. */
data object OnBackClick : FontSizeAction
