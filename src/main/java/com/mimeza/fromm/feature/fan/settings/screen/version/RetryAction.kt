package com.mimeza.fromm.feature.fan.settings.screen.version

/** The update button: check the store for the latest version. */
data object RetryAction : VersionAction
