/*
 * Carries out one DetailEffect against a TicketDetailViewModel, so each instance handles exactly
 * one action. It loads ticket data into state, records analytics events and emits side effects. It
 * also steps through the purchase flow. A purchase click first requires the notice to be
 * acknowledged, then may show the BFF-only artist sheet, and only after that calls startPurchase.
 * OnConfirmNotice and OnConfirmBffOnly resume that flow from whichever step paused it.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.domain.fan.usecases.subscription.TicketDetailParam
import kotlinx.coroutines.flow.update
import app.model2.CancelledPurchaseOption
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.Upgrade
import org.json.JSONObject
import java.util.Date

/**
 * Handles a single [DetailEffect] dispatched from the ticket detail screen.
 */
class TicketDetailActionLambda(private val viewModel: TicketDetailViewModel, private val action: DetailEffect) {

    /**
     * Suspends while use cases run, so it must be called from a coroutine.
     */
    suspend fun invoke() {
        when (action) {
            is DetailEffect.OnLaunch -> {
                // Fetches by ticket id and writes to state only once the result returns.
                val result = viewModel.getTicketDetailInfoUseCase(
                    TicketDetailParam(action.ticketId)
                )
                // Only these four fields are replaced; flags such as isLoading, showBffOnly and
                // selectedArtistId keep their current values.
                viewModel.state.update { movieState ->
                    movieState.copy(
                        purchaseTicket = result.purchaseTicket,
                        ticket = result.ticket,
                        purchaseOption = result.purchaseOption,
                        willGoodbyeFriends = result.willGoodbyeFriends,
                    )
                }
            }
            DetailEffect.OnDismissNotice -> {
                viewModel.sendEffect(TicketDetailSideEffect.DismissDialog)
            }
            DetailEffect.OnConfirmNotice -> {
                // Records the acknowledgement, then continues the same way a purchase click does
                // once the notice check passes.
                viewModel.acknowledgeNoticeUseCase()
                viewModel.sendEffect(TicketDetailSideEffect.DismissDialog)
                // When this returns true, purchase is not started here; OnConfirmBffOnly starts it
                // after the user confirms.
                if (!viewModel.showBffOnlyArtistsIfPresent()) {
                    viewModel.startPurchase()
                }
            }
            DetailEffect.OnClickGuide -> {
                viewModel.sendEffect(TicketDetailSideEffect.ShowGuide)
            }
            DetailEffect.OnClickPurchase -> {
                // The when lists every case with no else, so a new option type must be mapped
                // here. For example, Upgrade maps to "upgrade", and NoPurchaseOption or a state
                // not yet loaded maps to null.
                val changeType = when (viewModel.state.value.purchaseOption) {
                    is Downgrade -> "downgrade"
                    is Upgrade -> "upgrade"
                    CancelledPurchaseOption, NoPurchaseOption, null -> null
                }
                viewModel.eventTracker.track(
                    action = EventAction.CLICK_BUTTON.eventName("purchase_ticket"),
                    eventProperties = JSONObject().apply {
                        put("screen_name", "ticket_detail")
                        // With org.json, putting a null value removes the key, so the event then
                        // has no change_type at all.
                        put("change_type", changeType)
                    }
                )
                // Tracking runs before this check, so the click is logged even when the notice
                // dialog interrupts the purchase.
                val noticeStatus = viewModel.getNoticeAcknowledgedUseCase()
                if (!noticeStatus.acknowledged) {
                    viewModel.sendEffect(TicketDetailSideEffect.ShowNoticeDialog)
                    // Purchase stops here; it resumes from OnConfirmNotice.
                    return
                }
                if (!viewModel.showBffOnlyArtistsIfPresent()) {
                    viewModel.startPurchase()
                }
            }
            DetailEffect.OnClickWillGoodbyeFriends -> {
                viewModel.sendEffect(TicketDetailSideEffect.ShowWillGoodbyeFriends)
            }
            DetailEffect.OnClickTerms -> {
                viewModel.sendEffect(TicketDetailSideEffect.ShowTerms)
            }
            DetailEffect.OnConfirmBffOnly -> {
                viewModel.eventTracker.track(
                    action = EventAction.CLICK_BUTTON.eventName("confirm"),
                    eventProperties = JSONObject().apply {
                        put("screen_name", "inform_bff_only_artist_list")
                    }
                )
                // Hides the sheet before purchase starts, so it does not stay open during the
                // purchase.
                viewModel.setState { copy(showBffOnly = false) }
                viewModel.startPurchase()
            }
            DetailEffect.OnDismissBffOnly -> {
                viewModel.setState { copy(showBffOnly = false) }
            }
            DetailEffect.OnTicketDetailViewed -> {
                val state = viewModel.state.value
                val changeType = when (state.purchaseOption) {
                    is Downgrade -> "downgrade"
                    is Upgrade -> "upgrade"
                    CancelledPurchaseOption, NoPurchaseOption, null -> null
                }
                viewModel.eventTracker.track(
                    action = EventAction.VIEW_PAGE.eventName("ticket_detail"),
                    eventProperties = JSONObject().apply {
                        // If this event fires before OnLaunch has filled state, this reports false
                        // and change_type is omitted.
                        put("is_active_subscription_general", state.purchaseTicket != null)
                        put("change_type", changeType)
                        put("Time", Date())
                    }
                )
            }
            is DetailEffect.Purchase -> {
                viewModel.performBuy(action.activity)
            }
            DetailEffect.OnBack -> {
                val state = viewModel.state.value
                // Closing the BFF-only sheet takes priority over leaving the screen.
                if (state.showBffOnly) {
                    viewModel.setState { copy(showBffOnly = false) }
                    return
                }
                // Back is ignored while isLoading is true, so the screen cannot be left mid-load.
                if (!state.isLoading) {
                    viewModel.sendEffect(TicketDetailSideEffect.NavigateBack)
                }
            }
            DetailEffect.OnBffOnlyArtistsViewed -> {
                // This view event sends no properties.
                viewModel.eventTracker.track(
                    action = EventAction.VIEW_PAGE.eventName("inform_bff_only_artist_list"),
                    eventProperties = null
                )
            }
            DetailEffect.OnClickFaq -> {
                viewModel.sendEffect(TicketDetailSideEffect.ShowFaq)
            }
        }
    }
}
