package com.mimeza.fromm.feature.fan.settings.screen.emoticon

/** Sent when the screen opens: loads the user's emoticon packs. */
data object OnViewLoad : EmoticonAction

data object OnRetry : EmoticonAction
