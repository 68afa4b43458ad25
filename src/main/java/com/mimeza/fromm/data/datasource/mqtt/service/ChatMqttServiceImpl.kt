/*
 * Turns the chat transport's event stream into two flows, parsed JSON messages and connection-loss
 * causes, and forwards connect, disconnect and topic requests to that same transport. Subscribe
 * and unsubscribe split topic lists into batches and send them one after another in list order.
 */
package com.mimeza.fromm.data.datasource.mqtt.service

import com.mimeza.fromm.data.datasource.mqtt.annotation.ChatMqtt
import com.mimeza.fromm.data.datasource.mqtt.model.MqttEvent
import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport
import info.mqtt.android.service.QoS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class ChatMqttServiceImpl(
    @param:ChatMqtt private val transport: MqttTransport,
) : ChatMqttService {

    override val payload: Flow<JSONObject> = transport.events
        .filterIsInstance<MqttEvent.MessageArrived>()
        .map { arrived ->
            runCatching { JSONObject(arrived.payload) }.getOrDefault(JSONObject())
        }

    override val connectionLost: Flow<Throwable?> = transport.events
        .filterIsInstance<MqttEvent.ConnectionLost>()
        .map { it.cause }

    override suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean,
    ) {
        transport.connect(clientId, username, password, isCleanSession, isAutomaticReconnect)
    }

    override fun disconnect(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        transport.disconnect(onSuccess, onFailure)
    }

    // Topics are sent in batches of at most TOPIC_LIMIT per request.
    override suspend fun subscribe(topics: List<String>) {
        // For 20 topics this makes calls of 8, 8 and 4 topics, each at QoS.AtLeastOnce; an empty
        // list makes no call.
        topics.chunked(TOPIC_LIMIT).forEach { chunk ->
            transport.subscribe(chunk.toTypedArray(), IntArray(chunk.size) { QoS.AtLeastOnce.value })
        }
    }

    override suspend fun unsubscribe(topics: List<String>) {
        // Uses the same batching as subscribe.
        topics.chunked(TOPIC_LIMIT).forEach { chunk ->
            transport.unsubscribe(chunk.toTypedArray())
        }
    }

    private companion object {
        const val TOPIC_LIMIT = 8
    }
}
