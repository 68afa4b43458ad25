package com.mimeza.fromm.feature.teenmode.screen.password

/** The teen-mode toggle on the password screen. */
data object ToggleTapped : PasswordIntent
