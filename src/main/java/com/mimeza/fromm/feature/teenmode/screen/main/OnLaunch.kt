package com.mimeza.fromm.feature.teenmode.screen.main

/** Opens the password step: verify when a password is stored, set one otherwise. */
data object OnLaunch : TeenModeMainIntent
