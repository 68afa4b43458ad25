/*
 * Maps a server error code, plus optional extra data, into a closed set of add-friend failures.
 * Only FORBIDDEN_CONTENT reads errorData, taking the offending words from its words entry.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AddNormalFriendError {
    data object UserNotFound : AddNormalFriendError()
    data object StarNotFound : AddNormalFriendError()
    data object NotEnoughSlot: AddNormalFriendError()
    data object AlreadyFriend: AddNormalFriendError()
    data object NotAFriend: AddNormalFriendError()
    data class ForbiddenContent(val words: List<String>): AddNormalFriendError()
    data class UnExceptedError(val message: String) : AddNormalFriendError()

    companion object {
        /**
         * Any unknown code keeps its text, and a null code becomes UnExceptedError("Unknown
         * Error").
         */
        fun convert(type: String?, errorData: Map<String, Any>?) = when (type) {
            "USER_NOT_FOUND" -> UserNotFound
            "STAR_NOT_FOUND" -> StarNotFound
            "NOT_ENOUGH_SLOT" -> NotEnoughSlot
            "ALREADY_FRIEND" -> AlreadyFriend
            "NOT_A_FRIEND" -> NotAFriend
            "FORBIDDEN_CONTENT" -> {
                // The cast to a non-null list throws if errorData or its words entry is null, and
                // the element types are not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                val words = ((errorData?.get("words")) as List<String>)
                ForbiddenContent(words)
            }
            else -> UnExceptedError(type ?: "Unknown Error")
        }
    }
}
