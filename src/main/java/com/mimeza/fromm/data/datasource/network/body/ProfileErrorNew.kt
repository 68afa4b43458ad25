/*
 * Models the possible profile errors as a closed set of cases. It maps a raw error code and an
 * optional field map onto one of them.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ProfileErrorNew {
    data object UserNotFound : ProfileErrorNew()
    data class ForbiddenContent(
        val target: String,
        val words: List<String>
    ) : ProfileErrorNew()

    data class UnExceptedError(
        val message: String
    ) : ProfileErrorNew()

    companion object {
        /**
         * Missing or wrongly typed fields never throw. ForbiddenContent gets an empty target or an
         * empty word list instead.
         */
        fun convert(
            type: String?,
            errorData: Map<String, Any>?
        ): ProfileErrorNew = when (type) {
            "USER_NOT_FOUND" -> UserNotFound
            "FORBIDDEN_CONTENT" -> ForbiddenContent(
                target = errorData?.get("target") as? String ?: "",
                words = errorData?.get("words") as? List<String> ?: emptyList()
            )
            else -> {
                // Any other code, including null, becomes UnExceptedError. The message prefers
                // errorData's "message" string, then the code itself, so type "X" with no message
                // gives "X".
                UnExceptedError(
                    message = errorData?.get("message") as? String ?: type ?: "Unknown Error"
                )
            }
        }
    }
}
