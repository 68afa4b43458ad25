/*
 * Maps an error type string to the single general case: the type becomes the message, or "Unknown
 * Error" when it is null.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class FriendsError {

    data class UnExpectedError(
        val message: String
    ) : FriendsError()


    companion object {
        fun convert(type: String?, errorData: Map<String, Any?>?): FriendsError {
            return when(type) {
                null -> UnExpectedError("Unknown Error")
                else -> UnExpectedError(type)
            }
        }
    }

}
