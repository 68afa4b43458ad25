/*
 * Subscription and purchase failures as AppException subtypes. Each variant picks its message
 * through one of the two constructors, so variants that pass nothing, including the ones that
 * carry a reason, get the unknown-error message.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

abstract class SubscriptionException : AppException {

    data object TicketNotFound : SubscriptionException(
        ErrorMessages.TICKET_NOT_FOUND
    )

    data object VerifyFailed : SubscriptionException(
        ErrorMessages.PURCHASE_ERROR
    )

    data object UserCancelled : SubscriptionException()

    /**
     * The reason is kept only as a field and does not become the exception message.
     */
    data class PurchaseFailed(val reason: String = "Google Play Billing is not available in China") : SubscriptionException()

    data class GetProductFailed(val reason: String) : SubscriptionException()

    data class GetPurchaseFailed(val reason: String) : SubscriptionException()

    data object PurchaseAccountMisMatch : SubscriptionException(
        ErrorMessages.PURCHASE_ACCOUNT_MISMATCH
    )

    constructor() : super(ErrorMessages.UNKNOWN_ERROR)

    constructor(message: String) : super(message)
}
