/*
 * Holds the RTMP address plus the username and password for one connection.
 */
package com.mimeza.fromm.feature.live.utils.rootencoder

data class ConnectionInfo(
    val rtmpUrl: String,
    val username: String,
    val password: String
)
