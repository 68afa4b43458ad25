/*
 * Holds a goodbye outcome: friend summary, nickname, optional ticket and theme, remaining
 * normal-friend count and a BFF goodbye flag.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

import friends.ArtiSummary
import theme.ColorPair
import app.model2.PurchaseTicket

data class GoodbyeResult(
    val friend: ArtiSummary,
    // Always null in this result
    val subscribedChannel: Nothing? = null,
    val userNickname: String,
    val ticket: PurchaseTicket?,
    val normalFriendsCount: Int,
    val theme: ColorPair?,
    val isBffGoodbyeEnabled: Boolean,
) {
    /**
     * Prints subscribedChannel as null because Nothing? admits no other value.
     */
    override fun toString(): String =
        "Result(friend=$friend, subscribedChannel=null, userNickname=$userNickname, ticket=$ticket" +
            ", normalFriendsCount=$normalFriendsCount, theme=$theme, isBffGoodbyeEnabled=$isBffGoodbyeEnabled)"
}
