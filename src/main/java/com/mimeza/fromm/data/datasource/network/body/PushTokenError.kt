/*
 * Models a failed push-token call as a sealed error whose single case holds its message directly,
 * with no shared abstract property.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class PushTokenError {
    data class UnExceptedError(val message: String): PushTokenError()

    companion object {
        /**
         * Any type maps to UnExceptedError(type), and a null type gives "Unknown Error".
         */
        fun convert(type: String?, errorData: Map<String, Any>?): PushTokenError {
            return when (type) {
                else -> {
                    UnExceptedError(type ?: "Unknown Error")
                }
            }
        }
    }
}
