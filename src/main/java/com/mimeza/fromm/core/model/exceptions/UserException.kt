/*
 * User-level failures with fixed messages; active purchases reuse the purchase-error text.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

abstract class UserException(message: String) : AppException(message) {

    data object ActivePurchasesExist : UserException(
        ErrorMessages.PURCHASE_ERROR
    )
}
