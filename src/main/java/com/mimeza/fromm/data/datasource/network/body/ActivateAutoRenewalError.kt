/*
 * Maps a server error type string onto a closed set of auto-renewal failure cases, so callers can
 * branch on them with an exhaustive when.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ActivateAutoRenewalError {
    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?
        ): ActivateAutoRenewalError {
            // Matching is exact and case-sensitive, so "already_renewed" falls to UnExceptedError;
            // a null type yields UnExceptedError("Unknown Error").
            return when (type) {
                "ALREADY_RENEWED" -> AlreadyRenewed
                "USER_NOT_FOUND" -> UserNotFound
                "STAR_NOT_FOUND" -> StarNotFound
                "NOT_A_BEST_FRIEND" -> NotABestFriend
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }

    data object AlreadyRenewed : ActivateAutoRenewalError()
    data object UserNotFound : ActivateAutoRenewalError()
    data object StarNotFound : ActivateAutoRenewalError()
    data object NotABestFriend : ActivateAutoRenewalError()

    data class UnExceptedError(val message: String) : ActivateAutoRenewalError()
}
