package com.mimeza.fromm.core.model.exceptions

object AppExceptionFactory {
    @JvmStatic
    fun fromMessage(message: String): AppException = when (message) {
        "UNAUTHORIZED" -> AppException.AuthorizationFailed
        else -> AppException.GenericError(message)
    }
}
