/*
 * Turns a server error type string into a VerificationError: three known codes map to singleton
 * objects, and anything else becomes UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class VerificationError {
    data object TicketNotFound : VerificationError()

    data object PurchaseError : VerificationError()

    data object PurchaseAccountMismatch : VerificationError()

    data class UnExceptedError(
        val message: String
    ) : VerificationError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>,
        ): VerificationError {
            // Matching is exact and case-sensitive, so "ticket_not_found" or null falls to
            // UnExceptedError, which keeps the raw type or "Unknown Error".
            return when (type) {
                "TICKET_NOT_FOUND" -> TicketNotFound
                "PURCHASE_ERROR" -> PurchaseError
                "PURCHASE_ACCOUNT_MISMATCH" -> PurchaseAccountMismatch
                else -> UnExceptedError(
                    type ?: "Unknown Error"
                )
            }
        }
    }
}
