package com.mimeza.fromm.feature.fan.settings.screen.global

/** Stores the shown value, as confirming the dialog does. */
data object OnSync : GlobalSettingAction
