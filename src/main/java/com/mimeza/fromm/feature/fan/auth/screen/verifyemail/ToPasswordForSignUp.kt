/*
 * Effect holding a verifiedKey string; only its type, not its field, separates it from
 * ToPasswordForResetPassword.
 */
package com.mimeza.fromm.feature.fan.auth.screen.verifyemail

data class ToPasswordForSignUp(val verifiedKey: String) : VerifyEmailEffect
