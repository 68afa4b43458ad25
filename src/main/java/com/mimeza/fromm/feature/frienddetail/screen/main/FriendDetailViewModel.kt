/*
 * Holds FriendDetailState for the friend-detail screen. initData fetches friends and a purchase
 * ticket through the use case and stores both in state. action runs each MainEffect through
 * processAction. Authorization failures and other failures are turned into separate error effects.
 * purchaseToJson builds a JSON payload from a PurchaseTicket.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.model2.PurchaseTicket
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetFriendAndPurchaseTicketUseCase
import kotlinx.coroutines.launch
import org.json.JSONObject

class FriendDetailViewModel(
    private val subscriptionUseCase: GetFriendAndPurchaseTicketUseCase,
    internal val effects2: AnalyticsTracker,
) : BaseViewModel<FriendDetailState, MainEffect, MviMarker>(FriendDetailState()) {

    /**
     * AppException.AuthorizationFailed maps to AuthorizationError; every other failure maps to
     * ErrorSignals.
     */
    override suspend fun handleException(throwable: Throwable) {
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(AuthorizationError)
            else -> emitEffect(ErrorSignals)
        }
    }

    override fun action(action: MainEffect) {
        // Each action gets its own coroutine on viewModelScope, so pending work is cancelled when
        // the view model is cleared.
        viewModelScope.launch(dispatcher) {
            processAction(action)
        }
    }

    suspend fun initData() {
        // Destructures the use case result into friends and ticket, in that order.
        val (friends, ticket) = subscriptionUseCase.invoke()
        reduceState { it.copy(friends = friends, purchaseTicket = ticket) }
    }

    fun purchaseToJson(p: PurchaseTicket): JSONObject {
        return JSONObject().apply {
            put("purchase_ticket_id", p.ticket.id)
            put("start_date", p.startAt)
            put("end_date", p.endAt)
            // interval_period is always 1, whatever the ticket holds.
            put("interval_period", 1)
            put("slot", p.ticket.slot)
        }
    }
}
