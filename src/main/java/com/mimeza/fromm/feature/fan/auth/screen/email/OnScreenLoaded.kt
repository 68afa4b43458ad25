package com.mimeza.fromm.feature.fan.auth.screen.email

/**
 * Sent on resume only in the sign-up direction, where it logs the screen-loaded event.
 */
data object OnScreenLoaded : EmailAction
