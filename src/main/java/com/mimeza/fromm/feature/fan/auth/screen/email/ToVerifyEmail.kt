/*
 * Navigation effect to email verification for sign-up, carrying the email.
 */
package com.mimeza.fromm.feature.fan.auth.screen.email

data class ToVerifyEmail(val email: String) : EmailEffect
