/*
 * Error effect whose message is shown as plain text in a dialog.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

internal data class CommonError(
    val message: String
) : VipDiscountError()
