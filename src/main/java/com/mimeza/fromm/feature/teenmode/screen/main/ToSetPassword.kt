package com.mimeza.fromm.feature.teenmode.screen.main

/** Go to setting a new password. */
data object ToSetPassword : TeenModeMainEffect.Navigation
