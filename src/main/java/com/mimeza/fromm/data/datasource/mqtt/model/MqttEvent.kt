/*
 * Sealed set of connection-success, connection-loss and message-arrival events, so a when over
 * MqttEvent needs no else branch.
 */
package com.mimeza.fromm.data.datasource.mqtt.model

sealed interface MqttEvent {
    data class Connected(
        val isReconnect: Boolean,
        val serverURI: String,
    ) : MqttEvent

    data class ConnectionLost(
        val cause: Throwable?,
    ) : MqttEvent

    data class MessageArrived(
        val topic: String,
        val payload: String,
    ) : MqttEvent
}
