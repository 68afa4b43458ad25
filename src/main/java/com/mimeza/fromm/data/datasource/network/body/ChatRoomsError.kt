/*
 * convert ignores errorData and always wraps type, or "Unknown Error" when type is null, in
 * UnExceptedError.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class ChatRoomsError {

    companion object {
        fun convert(type: String?, errorData: Map<String, Any>?): ChatRoomsError {
            return UnExceptedError(type ?: "Unknown Error")
        }
    }

    data class UnExceptedError(val message: String) : ChatRoomsError()
}
