/*
 * Turns a server error type and its optional data map into either an inappropriate-state error
 * that carries the state, or a catch-all error.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class FreezeChatError {
    data class InAppropriateState(val state: String) : FreezeChatError()
    data class UnExceptedError(val message: String) : FreezeChatError()
    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): FreezeChatError {
            // Any other type falls to the catch-all. A null type becomes "Unknown Error".
            return when (type) {
                "INAPPROPRIATE_STATE" -> InAppropriateState(state = errorData?.get("state") as String)
                else -> UnExceptedError(type ?: "Unknown Error")
            }
        }
    }

}
