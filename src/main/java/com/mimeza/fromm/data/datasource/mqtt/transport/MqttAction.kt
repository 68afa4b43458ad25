/*
 * Actions the MQTT transport can perform; name gives each case's simple class name, such as
 * Connect or Subscribe.
 */
package com.mimeza.fromm.data.datasource.mqtt.transport

internal sealed interface MqttAction {
    val name: String get() = this::class.java.simpleName

    data class Connect(val clientId: String, val password: String) : MqttAction
    data object Subscribe : MqttAction
    data object Unsubscribe : MqttAction
    data object Disconnect : MqttAction
}
