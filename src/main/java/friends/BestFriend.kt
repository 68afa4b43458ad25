/*
 * Records a best-friend subscription to an Arti, with its period, ticket month, renewal flag and
 * chat room ids.
 */
package friends

import java.util.Date

data class BestFriend(
    override val arti: Arti,
    val startAt: Date,
    val endAt: Date,
    override val dDay: Int,
    val ticketMonth: Int,
    val isAutoRenewal: Boolean,
    val chatRoomId: String,
    val hostChatRoomId: String,
    override val sharedUrl: String?,
) : ArtiSummary()
