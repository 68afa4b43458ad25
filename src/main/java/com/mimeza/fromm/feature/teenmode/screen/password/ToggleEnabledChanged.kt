package com.mimeza.fromm.feature.teenmode.screen.password

/** The teen-mode toggle was tapped. */
data object ToggleEnabledChanged : PasswordEffect.Navigation
