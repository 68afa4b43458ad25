/*
 * Maps a server error type string onto a closed set of reset-password failures, so callers can
 * handle each case with an exhaustive when.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ResetPasswordError {
    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): ResetPasswordError {
            // Matching is exact and case-sensitive; an unlisted code keeps its raw string in
            // UnExceptedError, and a null type becomes "Unknown Error".
            return when(type) {
                "USER_NOT_FOUND" -> UserNotFound
                "VERIFIED_KEY_IN_CORRECT" -> VerifiedKeyInCorrect
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
    data object UserNotFound: ResetPasswordError()
    data object VerifiedKeyInCorrect: ResetPasswordError()
    data class UnExceptedError(val message: String): ResetPasswordError()
}
