/*
 * Keeps the ticket list state for a subscription screen, which starts with an empty list and
 * loading on. Each intent, whatever its kind, launches a fetch through the use case and stores the
 * returned tickets with loading off. handleException instead leaves an empty list with loading
 * off.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.subscription.GetSubscriptionUseCase
import kotlinx.coroutines.launch

class SubscriptionManageViewModel(
    private val ticketsUseCase: GetSubscriptionUseCase,
) : BaseViewModel<SubscriptionManageState, SubscribeIntent, Nothing>(
    SubscriptionManageState(tickets = emptyList(), isLoading = true)
) {
    override fun action(action: SubscribeIntent) = processAction(action)

    override suspend fun handleException(e: Throwable) {
        reduceState { it.copy(tickets = emptyList(), isLoading = false) }
    }

    /**
     * The intent is not inspected, so each call starts another load.
     */
    fun processAction(action: SubscribeIntent) {
        viewModelScope.launch(dispatcher) {
            loadTickets()
        }
    }

    private suspend fun loadTickets() {
        val tickets = ticketsUseCase().tickets
        reduceState { it.copy(tickets = tickets, isLoading = false) }
    }
}
