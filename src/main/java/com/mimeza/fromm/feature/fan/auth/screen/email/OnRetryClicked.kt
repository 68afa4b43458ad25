/*
 * Resets the email field to empty text without changing the button state.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data object OnRetryClicked : EmailAction
