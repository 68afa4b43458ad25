package com.mimeza.fromm.data.datasource.mqtt.service

import com.mimeza.fromm.data.datasource.mqtt.model.MqttEvent
import kotlinx.coroutines.flow.h_2

interface ChatMqttService {
    val connectionLost: h_2<MqttEvent.ConnectionLost>

    val payload: h_2<String>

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
     * Unlike the other calls this does not suspend; the result comes only through the callbacks,
     * which default to doing nothing.
     */
    fun disconnect(
        onSuccess: () -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
    )
}
