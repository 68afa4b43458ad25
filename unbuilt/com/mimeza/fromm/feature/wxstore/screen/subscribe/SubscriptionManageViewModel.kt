package com.mimeza.fromm.feature.wxstore.screen.subscribe

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketListUseCase
import kotlinx.coroutines.launch

/**
 * The screen starts in the loading state with no tickets until the first load ends.
 */
class SubscriptionManageViewModel(
    private val ticketsUseCase: GetTicketListUseCase,
) : BaseViewModel<SubscribeIntent, SubscriptionManageState, SubscribeEffect>(
    SubscriptionManageState(tickets = emptyList(), isLoading = true)
) {
    override fun handleIntent(intent: SubscribeIntent) = processAction(intent)

    /**
     * A failed load clears the tickets and ends loading, so the screen never stays in the loading
     * state.
     */
    override suspend fun handleException(e: Throwable) {
        updateState {
            copy(tickets = emptyList(), isLoading = false)
        }
    }

    /**
     * Every intent triggers the same ticket reload, whatever its kind.
     */
    fun processAction(action: SubscribeIntent) {
        viewModelScope.launch(ioDispatcher) {
            loadTickets()
        }
    }

    private suspend fun loadTickets() {
        val tickets = ticketsUseCase().tickets
        updateState {
            copy(tickets = tickets, isLoading = false)
        }
    }
}
