/*
 * Counts a room's participants and likes; withLiked returns a copy that changes only liked.
 */
package live.room.model

data class LiveMeta(val liveRoomId: String, val participants: Int, val liked: Int) {
    fun withLiked(liked: Int) = copy(liked = liked)
}
