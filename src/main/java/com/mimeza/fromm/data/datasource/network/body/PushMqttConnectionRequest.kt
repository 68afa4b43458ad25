/*
 * Request body carrying the device id for an MQTT push-connection call, serialized by its
 * generated Moshi adapter.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushMqttConnectionRequest(
    val deviceId: String
)
