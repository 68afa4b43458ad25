/*
 * Turns an error type string into a FeedPostArtiError; every call returns UnExceptedError with the
 * type, or Unknown Error.
 */
package com.mimeza.fromm.data.datasource.network.body.channel

sealed interface FeedPostArtiError {
    data class UnExceptedError(val message: String) : FeedPostArtiError

    companion object {
        fun convert(
            type : String?,
            errorData: Map<String, Any>
        ) : FeedPostArtiError {
             return UnExceptedError(message = type ?: "Unknown Error")
        }
    }
}
