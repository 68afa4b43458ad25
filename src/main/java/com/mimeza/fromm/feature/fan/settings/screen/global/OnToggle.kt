package com.mimeza.fromm.feature.fan.settings.screen.global

/** Flips the shown value back, as declining the dialog does. */
data object OnToggle : GlobalSettingAction
