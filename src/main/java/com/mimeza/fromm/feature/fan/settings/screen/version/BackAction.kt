package com.mimeza.fromm.feature.fan.settings.screen.version

/** The back button. */
data object BackAction : VersionAction
