/*
 * Adapts the MqttTransport marked @PushMqtt to the PushMqttService interface. Connect, subscribe,
 * unsubscribe and disconnect calls pass straight through to the transport. Of the transport's
 * event flow, only MessageArrived events reach payload, as parsed JSON; other event kinds are
 * dropped there.
 */
package com.mimeza.fromm.data.datasource.mqtt.service

import com.mimeza.fromm.data.datasource.mqtt.annotation.PushMqtt
import com.mimeza.fromm.data.datasource.mqtt.model.MqttEvent
import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class PushMqttServiceImpl(
    @PushMqtt private val transport: MqttTransport
) : PushMqttService {

    // Arrived messages parsed as JSON; a payload that fails to parse becomes an empty object.
    override val payload: Flow<JSONObject> = transport.events
        .filterIsInstance<MqttEvent.MessageArrived>()
        .map { arrived ->
            runCatching { JSONObject(arrived.payload) }.getOrElse { JSONObject() }
        }

    override suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean
    ) = transport.connect(clientId, username, password, isCleanSession, isAutomaticReconnect)

    /**
     * Relies on the transport's default no-op callbacks, so the caller never learns whether
     * disconnecting succeeded or failed.
     */
    override fun disconnect() = transport.disconnect()

    /**
     * Topics and QoS levels are forwarded unchanged; matching each topic to its QoS entry is left
     * to the transport.
     */
    override suspend fun subscribe(topics: Array<String>, qos: IntArray) =
        transport.subscribe(topics, qos)

    override suspend fun unsubscribe(topics: Array<String>) =
        transport.unsubscribe(topics)
}
