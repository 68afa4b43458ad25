package com.mimeza.fromm.feature.fan.settings.screen.version

/** Open the store page to update the app. */
data object CheckUpdateAction : VersionEvent.Navigation
