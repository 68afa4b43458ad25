package com.mimeza.fromm.feature.teenmode.screen.password

/** Removes the last digit of the PIN being entered. */
data object DeleteDigit : PasswordIntent
