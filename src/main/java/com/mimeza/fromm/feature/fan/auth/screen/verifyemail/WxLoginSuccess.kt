/*
 * Intent of type VerifyEmailIntent carrying one accessToken string, with data-class equality and
 * copy.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

data class WxLoginSuccess(val accessToken: String) : VerifyEmailIntent
