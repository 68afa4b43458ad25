package com.mimeza.fromm.feature.wxstore.screen.subscribe

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.TicketListItem

/**
 * Tickets 主列表 + loading flag.
 */
data class SubscriptionManageState(
    val tickets: List<TicketListItem>,
    val isLoading: Boolean,
) : MviIntent
