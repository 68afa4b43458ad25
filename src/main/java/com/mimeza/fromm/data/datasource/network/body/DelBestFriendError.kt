/*
 * Maps an error type string to one of the sealed error cases. Three known types map to singleton
 * objects. Any other type, or null, becomes `UnExceptedError`, which holds the type or "Unknown
 * Error". `errorData` is accepted but never read.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class DelBestFriendError {

    data class UnExceptedError(val message: String) : DelBestFriendError()

    data object NotABestFriend : DelBestFriendError()

    data object StarNotFound : DelBestFriendError()

    data object UserNotFound : DelBestFriendError()

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): DelBestFriendError =
            type.let { type ->
                when (type) {
                    "NOT_A_BEST_FRIEND" -> NotABestFriend
                    "STAR_NOT_FOUND" -> StarNotFound
                    "USER_NOT_FOUND" -> UserNotFound
                    else -> UnExceptedError(type ?: "Unknown Error")
                }
            }
    }
}
