/*
 * Holds a host's user id, profile URL and nickname, and is shared by both room types.
 */
package live.room.model

data class Host(
    val userId: String,
    val profileUrl: String,
    val nickname: String
)
