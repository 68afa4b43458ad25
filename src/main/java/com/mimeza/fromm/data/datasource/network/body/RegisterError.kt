/*
 * Turns a server error type and payload into a RegisterError, and every input yields
 * UnExpectedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class RegisterError {

    data class UnExpectedError(val message: String) : RegisterError()

    companion object {

        fun convert(type: String?, errorData: Map<String, Any>?): RegisterError {

            // default unexpected error message
            when (type) {
                else -> {
                    // The message falls back in order: a payload "message" that is a String, then
                    // the type, then "Unknown Error"; a non-string message such as 42 is skipped.
                    return UnExpectedError(
                        message = errorData?.get("message") as? String
                            ?: type ?: "Unknown Error"
                    )
                }
            }
        }
    }
}
