package live.room.model

import java.util.Date

/**
 * startedAt is a mutable Date, and copy() shares it, so changing it affects every copy.
 */
data class RoomInfo(
    val roomId: String,
    val title: String,
    val startedAt: Date,
    val targets: List<String>,
    val chatToken: String
) {
    /** Who may watch a live room; the server names each by its upper-case name. */
    enum class Target { Membership, Message, Channel }
}
