// Stand-in for QoS of the Paho Android service (info.mqtt.android), which no registry serves:
// the MQTT quality-of-service levels with their wire values.
package info.mqtt.android.service

enum class QoS(val value: Int) {
    AtMostOnce(0),
    AtLeastOnce(1),
    ExactlyOnce(2),
}
