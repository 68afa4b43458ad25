package com.mimeza.fromm.feature.frienddetail.screen.main

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.model2.PurchaseTicket
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.GetFriendAndPurchaseTicketUseCase
import kotlinx.coroutines.launch
import org.json.JSONObject

class FriendDetailViewModel(
    private val subscriptionUseCase: GetFriendAndPurchaseTicketUseCase,
    private val effects2: AnalyticsTracker,
) : BaseViewModel<MainState, MainIntent, MainEffect>(MainState()) {

    override fun handleIntent(intent: MainIntent) {
        processAction(intent)
    }

    /**
     * AppException.AuthorizationFailed maps to EditBirthdayState; every other failure maps to
     * ErrorSignals.
     */
    override suspend fun handleException(ex: Throwable) {
        when (ex) {
            is AppException.AuthorizationFailed -> {
                sendUiState(EditBirthdayState)
            }
            else -> {
                sendUiState(ErrorSignals)
            }
        }
    }

    fun processAction(action: MainIntent) {
        // Only OnClickProfile emits a state, ToProfile with the same id; other intents are
        // ignored.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is OnClickProfile -> sendUiState(ToProfile(action.artiId))
                else -> Unit
            }
        }
    }

    suspend fun initData() {
        // One use-case call supplies both values, so friends and ticket change in a single state
        // update.
        val (friends, ticket) = subscriptionUseCase.invoke()
        updateStateChanged {
            copy(
                friends = friends, ticket = ticket
            )
        }
    }

    fun purchaseToJson(p: PurchaseTicket): JSONObject {
        return JSONObject().apply {
            put("purchase_ticket_id", p.ticket.id)
            put("start_date", p.startAt)
            put("end_date", p.endAt)
            // The interval period is always written as 1, whatever the ticket holds.
            put("interval_period", 1)
            put("slot", p.ticket.slot)
        }
    }

}
