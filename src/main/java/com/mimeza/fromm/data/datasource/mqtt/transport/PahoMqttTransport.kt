/*
 * Wraps a Paho Android MQTT client behind MqttTransport, turning its listener callbacks into
 * suspending calls and a flow of events. connect builds a fresh client, attaches the shared
 * connection callback and suspends until the broker accepts or rejects the connection. subscribe
 * and unsubscribe suspend the same way and need connect to have set the client first. Connection,
 * loss and incoming messages are pushed into a shared flow from a private IO scope, while
 * disconnect reports through plain callbacks and drops the client only after the broker confirms.
 */
package com.mimeza.fromm.data.datasource.mqtt.transport

import android.content.Context
import com.mimeza.fromm.core.async.resumeIfActive
import com.mimeza.fromm.core.async.resumeIfActiveWithException
import com.mimeza.fromm.data.datasource.mqtt.model.MqttEvent
import com.mimeza.fromm.data.datasource.mqtt.model.MqttException
import info.mqtt.android.service.MqttAndroidClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

internal class PahoMqttTransport(
    private val context: Context,
    private val serverUri: String,
    private val mqttTag: String,
) : MqttTransport {

    /**
     * Null before the first connect and after a confirmed disconnect; replaced by each connect
     * call that does not find a live connection.
     */
    private var mqttClient: MqttAndroidClient? = null

    /**
     * A default shared flow has no replay and no buffer, so events emitted while nobody collects
     * are lost, and emit waits until every current collector has taken the event.
     */
    private val _events = MutableSharedFlow<MqttEvent>()
    override val events: SharedFlow<MqttEvent> = _events.asSharedFlow()

    /**
     * SupervisorJob keeps one failed emit coroutine from cancelling the rest of the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Attached to each new client in connect. Each event is handed to its own coroutine, so the
     * Paho callback thread does not wait for collectors.
     */
    private val callback = object : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            scope.launch { _events.emit(MqttEvent.Connected(reconnect, serverURI)) }
        }

        override fun connectionLost(cause: Throwable?) {
            scope.launch { _events.emit(MqttEvent.ConnectionLost(cause)) }
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            scope.launch {
                // Payload bytes become text with the platform default charset, which is UTF-8 on
                // Android.
                _events.emit(MqttEvent.MessageArrived(topic, String(message.payload)))
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    /**
     * Adapts two lambdas to Paho's listener. The failure side forwards only the exception, so the
     * token is not passed on.
     */
    private fun mqttCallback(
        action: MqttAction,
        onSuccess: (asyncActionToken: IMqttToken?) -> Unit = {},
        onFailure: (exception: Throwable?) -> Unit = {},
    ): IMqttActionListener {
        return object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                onSuccess(asyncActionToken)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                onFailure(exception)
            }
        }
    }

    override suspend fun connect(
        clientId: String,
        username: String,
        password: String,
        isCleanSession: Boolean,
        isAutomaticReconnect: Boolean,
    ) {
        // runCatching treats a throwing isConnected as not connected. An already connected client
        // is kept, and the call returns at once without touching its options.
        if (runCatching { mqttClient?.isConnected ?: false }.getOrDefault(false)) return
        // Any earlier client is closed before a new one replaces it, and errors from close are
        // ignored.
        runCatching { mqttClient?.close() }
        mqttClient = null

        suspendCancellableCoroutine { cancellableContinuation ->
            try {
                // A non-null mqtt.serverUri system property takes precedence over the constructor
                // URI.
                mqttClient = MqttAndroidClient(context, System.getProperty("mqtt.serverUri") ?: serverUri, clientId).apply {
                    addCallback(callback)// 콜백 설정 //
                }

                val options = MqttConnectOptions().apply {
                    userName = username
                    this.password = password.toCharArray()
                    this.isCleanSession = isCleanSession
                    mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
                    this.isAutomaticReconnect = isAutomaticReconnect     // 자동으로 재연결시도 여부 //
                    // Both values are in seconds: a keep-alive interval of 10 s and a 10 s limit
                    // on the connect attempt.
                    keepAliveInterval = 10
                    connectionTimeout = 10
                }

                mqttClient?.connect(
                    options = options,
                    userContext = null,
                    callback = mqttCallback(
                        action = MqttAction.Connect(clientId, password),
                        onSuccess = { cancellableContinuation.resumeIfActive() },
                        onFailure = {
                            cancellableContinuation.resumeIfActiveWithException(
                                MqttException.ConnectFailed(it)
                            )
                        }
                    )
                )
            } catch (e: Exception) {
                // Errors thrown while building the client or starting connect resume the caller
                // with that exception itself, not wrapped as ConnectFailed.
                cancellableContinuation.resumeIfActiveWithException(e)
            }
        }
    }

    /**
     * With no client, requireNotNull throws and getOrElse passes that exception to onFailure.
     * Broker-side failures arrive wrapped as DisconnectFailed.
     */
    override fun disconnect(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        runCatching {
            requireNotNull(mqttClient).disconnect(
                userContext = null,
                callback = mqttCallback(
                    action = MqttAction.Disconnect,
                    onSuccess = {
                        mqttClient?.close()
                        mqttClient = null
                        onSuccess()
                    },
                    onFailure = {
                        onFailure(MqttException.DisconnectFailed(it))
                    },
                )
            )
        }.getOrElse { onFailure(it) }
    }

    /**
     * topics and qos are paired by index, so qos[i] is the level for topics[i]. Both arrays go to
     * Paho unchanged.
     */
    override suspend fun subscribe(topics: Array<String>, qos: IntArray) {
        suspendCancellableCoroutine { cancellableContinuation ->
            runCatching {
                // Fails fast when connect has not run. The IllegalArgumentException reaches the
                // caller through the onFailure handler below.
                requireNotNull(mqttClient)
                mqttClient?.subscribe(
                    topics = topics,
                    qos = qos,
                    userContext = null,
                    callback = mqttCallback(
                        action = MqttAction.Subscribe,
                        onSuccess = { cancellableContinuation.resumeIfActive() },
                        onFailure = {
                            cancellableContinuation.resumeIfActiveWithException(
                                MqttException.SubscribeFailed(it)
                            )
                        },
                    )
                )
            }.onFailure { cancellableContinuation.resumeIfActiveWithException(it) }
        }
    }

    /**
     * Follows the same pattern as subscribe: a missing client resumes the caller with the thrown
     * exception, and broker rejection arrives as UnsubscribeFailed.
     */
    override suspend fun unsubscribe(topics: Array<String>) {
        suspendCancellableCoroutine { cancellableContinuation ->
            runCatching {
                requireNotNull(mqttClient)
                mqttClient?.unsubscribe(
                    topics = topics,
                    userContext = null,
                    callback = mqttCallback(
                        action = MqttAction.Unsubscribe,
                        onSuccess = { cancellableContinuation.resumeIfActive() },
                        onFailure = {
                            cancellableContinuation.resumeIfActiveWithException(
                                MqttException.UnsubscribeFailed(it)
                            )
                        }
                    )
                )
            }.onFailure { cancellableContinuation.resumeIfActiveWithException(it) }
        }
    }

    companion object {
        private const val TAG = "PahoMqttTransport"
    }
}
