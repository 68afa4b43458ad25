package com.mimeza.fromm.core.model.exceptions

object AppExceptionFactory {
    @JvmStatic
    fun fromMessage(message: String): AppException = when (message) {
        "UNAUTHORIZED" -> AppException.AuthorizationFailed
        else -> AppException.GenericError(message)
    }
}

/** The AppException a server error message stands for, as AppExceptionFactory.fromMessage gives it. */
fun String.toAppException(): AppException = AppExceptionFactory.fromMessage(this)
