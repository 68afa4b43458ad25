package com.mimeza.fromm.feature.fan.settings.screen.version

/** Leave the version screen. */
data object NavigateBackEffect : VersionEvent.Navigation
