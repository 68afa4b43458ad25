/*
 * Turns a revoke-auto-renewal error type from the server into one of four known failures or a
 * catch-all, so callers get an exhaustive when.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class RevokeAutoRenewalError {
    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): RevokeAutoRenewalError {
            // Matching is exact and case-sensitive; any other string lands in UnExceptedError with
            // that string, and a null type becomes "Unknown Error".
            return when(type) {
                "USER_NOT_FOUND" -> UserNotFound
                "STAR_NOT_FOUND" -> StarNotFound
                "NOT_A_BEST_FRIEND" -> NotABestFriend
                "ALREADY_REVOKED" -> AlreadyRevoked
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
    data object UserNotFound : RevokeAutoRenewalError()
    data object StarNotFound: RevokeAutoRenewalError()
    data object NotABestFriend: RevokeAutoRenewalError()
    data object AlreadyRevoked: RevokeAutoRenewalError()
    data class UnExceptedError(val message: String): RevokeAutoRenewalError()
}
