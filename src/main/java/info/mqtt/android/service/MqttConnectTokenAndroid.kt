/*
 * Implements IMqttToken as a fixed value that carries only the sessionPresent flag given to the
 * constructor. All other getters return zero, null or an empty array. Both waitForCompletion
 * overloads return at once, the setters discard their argument, and isComplete always reports
 * false.
 */
package info.mqtt.android.service

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage

class MqttConnectTokenAndroid(private val sessionPresent: Boolean) : IMqttToken {
    override fun getMessageId(): Int {
        return 0
    }

    override fun waitForCompletion() {}

    override fun waitForCompletion(timeout: Long) {}

    override fun getException(): MqttException? {
        return null
    }

    override fun getClient(): IMqttAsyncClient? {
        return null
    }

    override fun getResponse(): MqttWireMessage? {
        return null
    }

    override fun getTopics(): Array<String> {
        return arrayOf()
    }

    override fun getUserContext(): Any? {
        return null
    }

    override fun setUserContext(userContext: Any) {}

    override fun getActionCallback(): IMqttActionListener? {
        return null
    }

    override fun setActionCallback(listener: IMqttActionListener) {}

    /**
     * The only value taken from construction; it never changes afterwards.
     */
    override fun getSessionPresent(): Boolean {
        return sessionPresent
    }

    override fun getGrantedQos(): IntArray {
        return IntArray(0)
    }

    override fun isComplete(): Boolean {
        return false
    }
}
