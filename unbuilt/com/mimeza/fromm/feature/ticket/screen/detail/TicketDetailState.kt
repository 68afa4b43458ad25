package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.PurchaseOption
import app.model2.PurchaseTicket
import app.model2.Ticket

/**
 * showBffOnly controls the BFF-only sheet, which OnBack closes before navigating back.
 */
data class TicketDetailState(
    val purchaseTicket: PurchaseTicket?,
    val ticket: Ticket?,
    val purchaseOption: PurchaseOption?,
    val willGoodbyeFriends: List<WillGoodbyeFriend>,
    val bffOnlyArtis: List<BffOnlyArtist>,
    val showBffOnly: Boolean,
    val isLoading: Boolean,
) : MviIntent
