/*
 * Holds the immutable UI state of the ticket detail screen. Every field has a default, so an empty
 * instance stands for the screen before anything has loaded.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.PurchaseOption
import app.model2.PurchaseTicket
import app.model2.Ticket
import friends.Arti
import friends.NormalFriend

/**
 * The nullable ticket fields stay null until a load fills them. The flags drive the loading state,
 * the terms checkbox, purchasing and the BFF-only sheet.
 */
data class TicketDetailState(
    val purchaseTicket: PurchaseTicket? = null,
    val ticket: Ticket? = null,
    val purchaseOption: PurchaseOption? = null,
    val willGoodbyeFriends: List<NormalFriend> = emptyList(),
    val bffOnlyArtis: List<Arti> = emptyList(),
    val showBffOnly: Boolean = false,
    val isLoading: Boolean = false,
    val termsAgreedValue: Boolean = false,
    val isPurchasing: Boolean = false,
    val selectedArtistId: String? = null,
) : MviIntent
