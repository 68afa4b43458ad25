/*
 * Turns an error type string into a FeedBoardBodyError; every call returns UnExceptedErrorFeed
 * holding the type, or Unknown Error when null.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

sealed interface FeedBoardBodyError {
    data class UnExceptedErrorFeed(val message: String) : FeedBoardBodyError

    companion object {
        fun convert(
            type : String?,
            errorData: Map<String, Any>
        ) : FeedBoardBodyError {
             return UnExceptedErrorFeed(message = type ?: "Unknown Error")
        }
    }
}
