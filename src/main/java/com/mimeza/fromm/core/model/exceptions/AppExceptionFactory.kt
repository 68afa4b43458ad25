package com.mimeza.fromm.core.model.exceptions

object AppExceptionFactory {
    @JvmStatic
    fun fromMessage(message: String): AppException = when (message) {
        "UNAUTHORIZED" -> AppException.AuthorizationFailed
        else -> AppException.GenericError(message)
    }
}

/**
 * The server's error text as an [AppException], as [AppExceptionFactory.fromMessage] reads it.
 */
fun String.toAppException(): AppException = AppExceptionFactory.fromMessage(this)
