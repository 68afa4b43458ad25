package com.mimeza.fromm.feature.teenmode.screen.password

/** The submit key was pressed. */
data object PinAccepted : PasswordEffect.Navigation
