// Stand-in for MqMessageEntity of the Paho Android service (info.mqtt.android), which no registry
// serves: one stored MQTT message of a client handle, as the app builds it.
package info.mqtt.android.service.room.entity

import info.mqtt.android.service.QoS
import org.eclipse.paho.client.mqttv3.MqttMessage

data class MqMessageEntity(
    val messageId: String,
    val clientHandle: String,
    val topic: String,
    val mqttMessage: MqttMessage,
    val qos: QoS,
    val retained: Boolean,
    val duplicate: Boolean,
    val timestamp: Long,
)
