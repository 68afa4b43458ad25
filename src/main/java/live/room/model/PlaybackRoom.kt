/*
 * Playback room with a guest, chat policy and URL that reports roomInfo as its state; its guest is
 * the imported domain Guest, not this package's.
 */
package live.room.model

import com.mimeza.fromm.domain.live.models.Guest

data class PlaybackRoom(
    val host: Host,
    val roomInfo: RoomInfo,
    val guest: Guest,
    val playbackUrl: String,
    val chatPolicy: ChatPolicy,
): StateSource() {
    override fun getState() = roomInfo
}
