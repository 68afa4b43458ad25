package com.mimeza.fromm.feature.teenmode.screen.main

/** The teen-mode toggle on the main screen. */
data object OnTeenModeToggle : TeenModeMainIntent
