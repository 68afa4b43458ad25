/*
 * Sealed exception family for connect, subscribe, unsubscribe and disconnect failures; each
 * subtype fixes its message to its own name and keeps the underlying cause.
 */
package com.mimeza.fromm.data.datasource.mqtt.model

/**
 * Cause is open and overridden so each data-class subtype can expose it as a constructor property.
 */
sealed class MqttException(
    message: String,
    override val cause: Throwable? = null,
) : Exception(message, cause) {
    data class ConnectFailed(
        override val cause: Throwable?,
    ) : MqttException("ConnectFailed", cause)

    data class SubscribeFailed(
        override val cause: Throwable?,
    ) : MqttException("SubscribeFailed", cause)

    data class UnsubscribeFailed(
        override val cause: Throwable?,
    ) : MqttException("UnsubscribeFailed", cause)

    data class DisconnectFailed(
        override val cause: Throwable?,
    ) : MqttException("DisconnectFailed", cause)
}
