/*
 * Channel source naming a channel, its path, a live room and a profile URL.
 */
package live.room.model

data class FromJoin(
    val channelId: String,
    val channelPath: String,
    val liveRoomId: String,
    val profileUrl: String,
) : ChannelSource()
