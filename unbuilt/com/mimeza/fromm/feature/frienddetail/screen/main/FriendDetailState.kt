package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.PurchaseTicket

/**
 * purchaseTicket may be null, and friends holds elements typed only as Any.
 */
data class FriendDetailState(
    val friends: List<Any>,
    val purchaseTicket: PurchaseTicket?
) : MviIntent
