/*
 * User intent to leave the screen; answered with NavigateBack.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data object OnBackPressed : EmailAction
