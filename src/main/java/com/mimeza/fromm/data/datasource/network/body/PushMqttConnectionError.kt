/*
 * Models a failed MQTT push-connection call as a sealed error whose cases all expose a message.
 */
package com.mimeza.fromm.data.datasource.network.body

sealed class PushMqttConnectionError {
    abstract val message: String

    data class UnExceptedError(override val message: String): PushMqttConnectionError()

    companion object {
        /**
         * Any type becomes UnExceptedError with the type as its message, or "Unknown Error" when
         * type is null.
         */
        fun convert(type: String?, errorData: Map<String, Any>?): PushMqttConnectionError {
            return when (type) {
                else -> {
                    UnExceptedError(type ?: "Unknown Error")
                }
            }
        }
    }
}
