/*
 * Holds a guest's level, user id and nickname, where Level is the domain Guest's nested type.
 */
package live.room.model

import com.mimeza.fromm.domain.live.models.Guest.Level

data class Guest(
    val level: Level,
    val userId: String,
    val nickname: String,
)
