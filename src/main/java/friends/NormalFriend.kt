/*
 * Records a normal friendship with an Arti, with its start date, AudioEncoder status and chat room
 * ids.
 */
package friends

import app.holder.AudioEncoder
import java.util.Date

data class NormalFriend(
    override val arti: Arti,
    val startAt: Date,
    override val dDay: Int,
    val status: AudioEncoder,
    val chatRoomId: String,
    val hostChatRoomId: String,
    override val sharedUrl: String?,
) : ArtiSummary()
