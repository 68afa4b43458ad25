/*
 * Turns a server error code into a closed set of add-favorite-star failures, so callers can match
 * them exhaustively.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class AddFavoriteStarError {
    data object StarNotFound : AddFavoriteStarError()
    data object AlreadyFavorite: AddFavoriteStarError()
    data class UnExceptedError(val message: String) : AddFavoriteStarError()

    companion object {
        /**
         * Unknown codes keep their text as the message, and a null code becomes
         * UnExceptedError("Unknown Error").
         */
        fun convert(type: String?, errorData: Map<String, Any>?) = when (type) {
            "STAR_NOT_FOUND" -> StarNotFound
            "ALREADY_FAVORITE" -> AlreadyFavorite
            else -> UnExceptedError(type ?: "Unknown Error")
        }
    }
}
