/*
 * Maps an error type string to either a forbidden-content result listing the offending words or an
 * unexpected-error case holding the type string.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class CheckForbiddenWordsError {
    data class ForbiddenContent(val words: List<String>) : CheckForbiddenWordsError()
    data class UnExpectedError(val message: String) : CheckForbiddenWordsError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): CheckForbiddenWordsError {
            return when (type) {
                "FORBIDDEN_CONTENT" -> {
                    // The safe cast falls back to an empty list when errorData is null or the
                    // words entry is missing or not a List. The list's elements are not
                    // type-checked at runtime.
                    val words = errorData?.get("words") as? List<String> ?: emptyList()
                    ForbiddenContent(words)
                }

                else -> UnExpectedError(type ?: "Unknown Error")
            }
        }
    }
}
