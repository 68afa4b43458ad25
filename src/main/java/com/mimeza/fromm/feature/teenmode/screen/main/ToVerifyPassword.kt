package com.mimeza.fromm.feature.teenmode.screen.main

/** Go to the password check. */
data object ToVerifyPassword : TeenModeMainEffect.Navigation
