/*
 * Maps a server error type string to a sign-in error. Two exact, case-sensitive codes map to
 * singleton objects, and every other value, including null, becomes UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class SignInError {
    data object UserNameOrPasswordIncorrect : SignInError()
    data object DeviceIdIncorrect : SignInError()
    data class UnExceptedError(val message: String) : SignInError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>): SignInError {
            return if (type == "DEVICE_ID_INCORRECT") {
                DeviceIdIncorrect
            } else if (type == "USERNAME_OR_PASSWORD_INCORRECT") {
                UserNameOrPasswordIncorrect
            } else {
                // For example, "LOCKED" gives UnExceptedError("LOCKED"), and null gives the
                // message "Unknown Error".
                UnExceptedError(type ?: "Unknown Error")
            }
        }
    }
}
