/*
 * Turns an error type string into a GetHashtagsError; every input becomes UnExceptedError and
 * errorData is ignored.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed interface GetHashtagsError {

    data class UnExceptedError(val message: String): GetHashtagsError

    companion object {

        fun convert(type: String?, errorData: Map<String, Any>?): GetHashtagsError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }
}
