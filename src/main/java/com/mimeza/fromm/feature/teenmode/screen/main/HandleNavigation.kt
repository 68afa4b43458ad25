package com.mimeza.fromm.feature.teenmode.screen.main

/** Asks for the stored password. */
data object HandleNavigation : TeenModeMainIntent
