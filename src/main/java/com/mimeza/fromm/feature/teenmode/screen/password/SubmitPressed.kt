package com.mimeza.fromm.feature.teenmode.screen.password

/** The submit key of the pin pad. */
data object SubmitPressed : PasswordIntent
