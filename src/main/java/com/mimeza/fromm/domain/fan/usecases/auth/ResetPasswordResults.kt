package com.mimeza.fromm.domain.fan.usecases.auth

/**
 * The password was reset with the verified key.
 */
data object ResetPasswordSuccess : AuthRequestBase()

/**
 * The repository refused the reset or the call failed.
 */
data object ResetPasswordFailure : AuthRequestBase()
