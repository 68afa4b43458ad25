package com.mimeza.fromm.feature.teenmode.screen.main

/** Reloads the enabled flag, the password flag and today's minutes from the preferences. */
data object EditBirthdayAction : TeenModeMainIntent
