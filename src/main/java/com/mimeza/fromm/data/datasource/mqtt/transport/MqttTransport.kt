/*
 * Contract for an MQTT client: events streams MqttEvent values such as arrived messages, and the
 * methods drive the connection.
 */
package com.mimeza.fromm.data.datasource.mqtt.transport

import com.mimeza.fromm.data.datasource.mqtt.model.MqttEvent
import kotlinx.coroutines.flow.Flow

interface MqttTransport {
    val events: Flow<MqttEvent>

    suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean
    )

    /**
     * Not suspending, unlike the other methods: the outcome arrives only through these callbacks,
     * which default to doing nothing.
     */
    fun disconnect(
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {}
    )

    suspend fun subscribe(topics: Array<String>, qos: IntArray)
    suspend fun unsubscribe(topics: Array<String>)
}
