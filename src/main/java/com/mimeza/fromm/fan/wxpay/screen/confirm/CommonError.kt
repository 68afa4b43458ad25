/*
 * Carries one error message as a confirm action.
 */
package com.mimeza.fromm.fan.wxpay.screen.confirm

data class CommonError(
    val message: String,
) : ConfirmAction
