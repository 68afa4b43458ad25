/*
 * Maps a profile error type string and its payload to a ProfileError, reading target and words
 * only for forbidden content.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ProfileError {
    data object UserNotFound : ProfileError()
    data class ForbiddenContent(
        val target: String,
        val words: List<String>,
    ) : ProfileError()
    data class UnExceptedError(val message: String) : ProfileError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): ProfileError {
            // Any other type, including null, becomes UnExceptedError holding the type or "Unknown
            // Error"; a missing or non-String target gives "", and missing words give an empty
            // list.
            return when (type) {
                "USER_NOT_FOUND" -> UserNotFound
                "FORBIDDEN_CONTENT" -> ForbiddenContent(
                    target = errorData?.get("target") as? String ?: "",
                    words = errorData?.get("words") as? List<String> ?: listOf()
                )
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
