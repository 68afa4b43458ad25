/*
 * Intent of type VerifyEmailIntent wrapping one regTmpToken string, with data-class equality and
 * copy.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

data class WxSaveRegTmpToken(val regTmpToken: String) : VerifyEmailIntent
