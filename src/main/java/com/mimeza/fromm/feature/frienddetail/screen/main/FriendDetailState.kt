package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.PurchaseTicket
import friends.NormalFriend

/**
 * purchaseTicket is null while not loaded or when the fan has no ticket.
 */
data class FriendDetailState(
    val friends: List<NormalFriend> = emptyList(),
    val purchaseTicket: PurchaseTicket? = null
) : MviIntent
