/*
 * Maps a login error type, given either as a name or as a numeric code string, onto a small sealed
 * set of login failures through convert.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class LoginError {
    data object UserNameOrPasswordIncorrect : LoginError()

    data object UserNotRegistered : LoginError()

    data class UnExpectedError(
        val message: String,
    ) : LoginError()

    companion object {
        fun convert(
            type: String?,
            errorData: Map<String, Any>?,
        ): LoginError =
            when (type) {
                "USERNAME_OR_PASSWORD_INCORRECT", "1007", "1003" -> {
                    UserNameOrPasswordIncorrect
                }

                "USER_NOT_REGISTERED", "1004" -> {
                    UserNotRegistered
                }

                else -> {
                    // The message comes from a String "message" entry, else the type, else
                    // "Unknown Error"; for example, type "9" with message 42 gives "9".
                    val message = errorData?.get("message") as? String ?: type ?: "Unknown Error"
                    UnExpectedError(message)
                }
            }
    }
}
