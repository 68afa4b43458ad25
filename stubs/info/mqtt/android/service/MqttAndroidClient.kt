// Stand-in for the Paho Android service's MqttAndroidClient (info.mqtt.android), which no registry
// serves. It does the work over the served Paho MqttAsyncClient in this process instead of a bound
// service, and holds only the members the app calls.
package info.mqtt.android.service

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

// The context is taken as the Android client takes it; this in-process client needs none.
class MqttAndroidClient(context: Context, serverURI: String, clientId: String) {
    private val client = MqttAsyncClient(serverURI, clientId, MemoryPersistence())
    private val callbacks = CopyOnWriteArrayList<MqttCallback>()

    init {
        client.setCallback(object : MqttCallbackExtended {
            override fun connectComplete(reconnect: Boolean, serverURI: String) {
                callbacks.forEach { (it as? MqttCallbackExtended)?.connectComplete(reconnect, serverURI) }
            }

            override fun connectionLost(cause: Throwable?) {
                callbacks.forEach { it.connectionLost(cause) }
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                callbacks.forEach { it.messageArrived(topic, message) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
                callbacks.forEach { it.deliveryComplete(token) }
            }
        })
    }

    val isConnected: Boolean
        get() = client.isConnected

    fun addCallback(callback: MqttCallback) {
        callbacks.add(callback)
    }

    fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.connect(options, userContext, callback)

    fun disconnect(userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.disconnect(userContext, callback)

    fun subscribe(topics: Array<String>, qos: IntArray, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.subscribe(topics, qos, userContext, callback)

    fun unsubscribe(topics: Array<String>, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        client.unsubscribe(topics, userContext, callback)

    fun close() {
        client.close()
    }
}
