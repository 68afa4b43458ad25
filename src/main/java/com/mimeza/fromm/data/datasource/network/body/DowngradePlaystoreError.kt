/*
 * Maps an error type string to one downgrade failure case. Three known codes map to singleton
 * objects, and any other value, null included, becomes UnExceptedError carrying that string or a
 * fixed fallback message.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DowngradePlaystoreError {

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>): DowngradePlaystoreError {
            // Matching is exact and case-sensitive.
            return when (type) {
                "PURCHASE_ACCOUNT_MISMATCH" -> PurchaseAccountMismatch
                "PURCHASE_ERROR" -> PurchaseError
                "TICKET_NOT_FOUND" -> TicketNotFound
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }

    //결제한 계정 상이
    data object PurchaseAccountMismatch : DowngradePlaystoreError()

    //결제한 상품과 다른 상품이 들어옴
    data object PurchaseError : DowngradePlaystoreError()

    //티켓을 찾을수 없음
    data object TicketNotFound : DowngradePlaystoreError()

    //예외
    data class UnExceptedError(val message: String) : DowngradePlaystoreError()
}
