/*
 * Effect of type VerifyEmailEffect holding one verifiedKey string, with data-class equality by
 * that key.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

data class ToPasswordForResetPassword(val verifiedKey: String) : VerifyEmailEffect
