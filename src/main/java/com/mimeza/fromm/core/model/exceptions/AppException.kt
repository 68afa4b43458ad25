/*
 * Sealed base of the app's errors, each built with its message; the Arti, theme and agency star
 * hierarchies extend it.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class AppException(
    message: String
) : Exception(message) {
    companion object {
        const val DEFAULT_CODE = 0
    }

    data object AuthorizationFailed : AppException(
        message = ErrorMessages.UNAUTHORIZED
    )

    data object UnexpectedError: AppException(
        message = ErrorMessages.UNKNOWN_ERROR
    )

    /**
     * This is the only case that takes a message from the caller, and as a plain class, two
     * instances are not equal even when their messages match.
     */
    class GenericError(message: String) : AppException(message = message)
}
