/*
 * A Room entity that records one ping attempt per row, with its outcome and message, indexed on
 * timestamp so that time-based queries can use the index.
 */
package info.mqtt.android.service.room.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(indices = [Index("timestamp")])
data class PingEntity(
    val timestamp: Long,
    val clientId: String?,
    val serverURI: String?,
    val success: Boolean,
    val message: String?
)
