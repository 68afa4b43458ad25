/*
 * Describes the push MQTT channel: a flow of untyped payloads, connection setup and teardown, and
 * topic calls.
 */
package com.mimeza.fromm.data.datasource.mqtt.service

import kotlinx.coroutines.flow.Flow

interface PushMqttService {
    val payload: Flow<Any?>

    suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean
    )

    fun disconnect()

    /**
     * Unlike the chat service, callers pass arrays and choose the QoS values themselves.
     */
    suspend fun subscribe(
        topics: Array<String>,
        qos: IntArray
    )

    suspend fun unsubscribe(
        topics: Array<String>
    )
}
