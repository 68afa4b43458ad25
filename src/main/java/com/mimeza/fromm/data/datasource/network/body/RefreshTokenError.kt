/*
 * Turns an error type string into a RefreshTokenError: two known codes map to singleton objects.
 * Any other value, null included, becomes UnExceptedError carrying the type or "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class RefreshTokenError {
    companion object {
        fun convert(type: String?, errorData: Map<String,Any?>? ): RefreshTokenError {
            return when (type) {
                "DEVICE_ID_INCORRECT" ->
                    DeviceIdIncorrect
                "INVALID_CREDENTIALS" ->
                    InvalidCredentials
                else -> UnExceptedError(type?: "Unknown Error")
            }
        }
    }


    data object DeviceIdIncorrect : RefreshTokenError()
    data object InvalidCredentials : RefreshTokenError()

    data class UnExceptedError(val message: String) : RefreshTokenError()

}
