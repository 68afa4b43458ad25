package com.mimeza.fromm.feature.live.screen.access

/** Emitted when an access check fails unexpectedly; the screen shows the unknown-error dialog. */
data object UserLevelSwitchMap : AccessIntent
