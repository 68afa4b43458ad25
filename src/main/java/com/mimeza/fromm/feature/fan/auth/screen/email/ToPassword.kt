/*
 * Navigation effect to the password step for sign-in, carrying the email.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data class ToPassword(val email: String) : EmailEffect
