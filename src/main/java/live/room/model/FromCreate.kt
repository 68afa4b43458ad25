/*
 * Channel source holding a profile, nickname, membership and message flags, a liveAccessible list
 * and an optional groupProfileArtiId.
 */
package live.room.model

import java.util.ArrayList

data class FromCreate(
    val channelId: String,
    val profileUrl: String,
    val nickname: String,
    val hasMembership: Boolean,
    val hasMessage: Boolean,
    val liveAccessible: ArrayList<String>,
    val groupProfileArtiId: String?,
): ChannelSource()
