package com.mimeza.fromm.feature.fan.settings.screen.displayoptions

/** The chat font size row. */
data object OnClickChatFontSize : DisplayOptionsAction
