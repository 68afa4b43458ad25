/*
 * Maps an error type string to a RecommendEmoticonPacksError; every input becomes UnExceptedError,
 * and a null type becomes the message "Unknown Error".
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class RecommendEmoticonPacksError {
    companion object {
        fun convert(type: String?, errorData: Map<String,Any?>? ): RecommendEmoticonPacksError {
            return when (type) {
                else -> UnExceptedError(type?: "Unknown Error")
            }
        }
    }

    data class UnExceptedError(val message: String) : RecommendEmoticonPacksError()

}
