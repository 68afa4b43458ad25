/*
 * Loads the ticket screen's data and turns events into state changes or effects. sendAction
 * launches each event on viewModelScope. OnReload runs updateTickets, which fetches the
 * subscription and the purchasable tickets and merges them into state, while a product click emits
 * a ToTicketDetailAction effect. handleException clears the loading flag and emits
 * TicketMainUnknownError.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchasableTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetPurchaseTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.IgnoreCacheParam
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker

class TicketMainViewModel(
    private val subscriptionUseCase: GetPurchaseTicketUseCase,
    private val ticketsUseCase: GetPurchasableTicketUseCase,
    internal val eventSink: AnalyticsTracker
) : BaseViewModel<TicketMainState, TicketMainEvent, MviMarker>(
    initialState = TicketMainState(
        isLoading = false,
        tickets = emptyList(),
        usingTicket = null
    )
) {
    override suspend fun handleException(throwable: Throwable) {
        // Clears the loading flag set by updateTickets, so a failed load does not leave the screen
        // loading.
        reduceState { state -> state.copy(isLoading = false) }
        emitEffect(TicketMainUnknownError.INSTANCE)
    }

    @Throws(AppException::class)
    suspend fun updateTickets() {
        reduceState { state -> state.copy(isLoading = true) }

        val subscribeTicket = subscriptionUseCase(IgnoreCacheParam(false))
                .purchaseTicket
        val tickets = ticketsUseCase()
                .tickets

        // Finds the purchasable ticket with the subscribed ticket's id. For example, subscribed id
        // 7 picks the listed ticket with id 7. With no subscription, the compared id is null.
        val matched = tickets.firstOrNull {
            it.id == subscribeTicket?.ticket?.id
        }

        // Keeps the subscribed ticket but takes the price fields of the matching purchasable one
        val usingTicket = if (subscribeTicket != null && matched != null) {
            subscribeTicket.copy(
                ticket = subscribeTicket.ticket.copy(
                    currency = matched.currency,
                    currencyPrice = matched.currencyPrice,
                    numericPrice = matched.numericPrice
                )
            )
        } else {
            // Without a subscription or a matching listed ticket, the subscribed ticket keeps its
            // own prices, or stays null.
            subscribeTicket
        }

        reduceState { state ->
            state.copy(
                isLoading = false,
                tickets = tickets,
                usingTicket = usingTicket
            )
        }
    }

    /**
     * Every intent must be a TicketMainEvent, because any other MviAction fails this cast with
     * ClassCastException.
     */
    override fun handleIntent(intent: MviAction) {
        sendAction(intent as TicketMainEvent)
    }

    fun sendAction(action: TicketMainEvent) {
        viewModelScope
                .launch(dispatcher) {
                    // Events other than OnReload and OnClickProductTicket are ignored. Each event
                    // runs in its own coroutine, so two reloads can overlap.
                    when (action) {
                        OnReload -> updateTickets()
                        is OnClickProductTicket -> emitEffect(ToTicketDetailAction(action.ticket))
                        else -> Unit
                    }
                }
    }
}
