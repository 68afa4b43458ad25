/*
 * Maps a server error type, plus its extra error data, to a BanUserError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class BanUserError {

    data object NotAFan : BanUserError()

    data class InAppropriateState(
        val state: String
    ) : BanUserError()

    data class UnExceptedError(
        val message: String
    ) : BanUserError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): BanUserError {
            // INAPPROPRIATE_STATE becomes InAppropriateState only when errorData holds a String
            // under "state"; a missing or non-string value falls back to UnExceptedError carrying
            // the type.
            return when (type) {
                "NOT_A_FAN" -> NotAFan
                "INAPPROPRIATE_STATE" -> (errorData?.get("state") as? String)
                    ?.let { InAppropriateState(it) }
                    ?: UnExceptedError(type)
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
