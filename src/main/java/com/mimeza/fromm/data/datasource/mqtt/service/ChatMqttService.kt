/*
 * Chat MQTT client contract whose suspending calls connect and manage topic subscriptions, with
 * incoming payloads exposed as JSON and connection losses as flows.
 */
package com.mimeza.fromm.data.datasource.mqtt.service

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

interface ChatMqttService {
    val connectionLost: Flow<Throwable?>

    val payload: Flow<JSONObject>

    suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean,
    )

    suspend fun subscribe(topics: List<String>)

    suspend fun unsubscribe(topics: List<String>)

    /**
     * Unlike the other operations, disconnect does not suspend and reports its outcome through
     * callbacks that default to no-ops.
     */
    fun disconnect(
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
    )
}
