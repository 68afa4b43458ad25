/*
 * Drives the ticket detail screen. Each incoming action is launched in its own coroutine and
 * routed through performAction, which calls the injected use cases, folds results into
 * TicketDetailState via updateState and emits one-shot events for dialogs and navigation via
 * sendEvent. OnLaunch fills ticket, purchase option and related fields; later actions such as
 * ConfirmBuy, BuyNowClicked and Purchase read those fields and take their null paths if it has not
 * finished. The purchase flow branches on the PurchaseOption subtype, routing downgrades through a
 * confirmation dialog first. Analytics events are tracked alongside the main steps.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.messages.ErrorMessages
import app.model2.CancelledPurchaseOption
import app.model2.Downgrade
import app.model2.NoPurchaseOption
import app.model2.PurchaseOption
import app.model2.Upgrade
import analytics.AnalyticsTracker
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.domain.fan.usecases.subscription.CheckIfPurchaseTermsAgreedUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetBFFOnlyArtisUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.GetTicketDetailInfoUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseMismatch
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseParam
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseFailure
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseSuccess
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseTicketUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.PurchaseCancelled
import com.mimeza.fromm.domain.fan.usecases.subscription.SavePurchaseTermsAgreedUseCase
import com.mimeza.fromm.domain.fan.usecases.subscription.TicketDetailParam
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class TicketDetailViewModel(
    private val fetchSubscription: CheckIfPurchaseTermsAgreedUseCase,
    private val artistsUseCase: GetBFFOnlyArtisUseCase,
    private val purchaseUseCase: PurchaseTicketUseCase,
    private val refreshTicket: SavePurchaseTermsAgreedUseCase,
    private val checkOrder: GetTicketDetailInfoUseCase,
    private val analytics: AnalyticsTracker
) : BaseViewModel<TicketDetailState, DetailEffect, DetailEvent>(
    TicketDetailState()
) {
    /**
     * Thin alias over the base reducer; every state change in this class goes through it.
     */
    private fun updateState(reducer: (TicketDetailState) -> TicketDetailState) = reduceState(reducer)

    private suspend fun sendEvent(event: DetailEvent) = emitEffect(event)


    /**
     * Clears loading first so a failed step does not leave the spinner showing, then maps the
     * error to one event.
     */
    override suspend fun handleException(throwable: Throwable) {
        updateState { it.copy(isLoading = false) }
        when {
            // Checked first, so an authorization failure always goes to login and never reaches
            // the message branch below.
            throwable is AppException.AuthorizationFailed -> sendEvent(NavigateToLogin)
            throwable is AppException -> {
                // A null message and one equal to UNKNOWN_ERROR are treated alike and both produce
                // the generic error.
                val errMessage = throwable.message ?: ErrorMessages.UNKNOWN_ERROR
                if (errMessage == ErrorMessages.UNKNOWN_ERROR) {
                    sendEvent(ShowGenericError)
                } else {
                    sendEvent(CommonError(errMessage))
                }
            }

            else -> sendEvent(ShowGenericError)
        }
    }

    /**
     * Each action is handled in its own coroutine, so two actions can run at once. Handlers read
     * state.value as a snapshot at that moment.
     */
    override fun action(action: DetailEffect) {
        viewModelScope.launch(dispatcher) {
            performAction(action)
        }
    }

    /**
     * Despite its name, this handles every purchase option: Downgrade opens the confirmation
     * dialog, CancelledPurchaseOption and Upgrade go straight to purchasing, and NoPurchaseOption
     * or a null option do nothing.
     */
    private suspend fun confirmDowngrade() {
        val state = state.value
        when (val option = state.purchaseOption) {
            is Downgrade -> {
                analytics.track(EventAction.VIEW_PAGE.eventName("downgrade_confirmation"), null)
                val currentTicket = option.usingTicket.ticket.title
                // A missing target ticket shows an empty title rather than skipping the dialog.
                val futureTicket = state.ticket?.title ?: ""
                // The current ticket's end date is shown as the date billing for the new ticket
                // begins.
                val billingBeginsDate = option.usingTicket.endAt
                sendEvent(DowngradeTicket(currentTicket, futureTicket, billingBeginsDate))
            }

            CancelledPurchaseOption, is Upgrade -> {
                sendEvent(PurchaseAction.INSTANCE)
            }

            NoPurchaseOption, null -> Unit
        }
    }

    /**
     * Maps the option to the analytics purchase_type; for example Upgrade and Downgrade both give
     * "change", and NoPurchaseOption gives null.
     */
    private fun purchaseType(purchaseOption: PurchaseOption?): String? = when (purchaseOption) {
        is Downgrade -> "change"
        is Upgrade -> "change"
        NoPurchaseOption -> null
        CancelledPurchaseOption -> "purchase"
        null -> null
    }

    /**
     * Guards the snapshot, logs the payment view, runs the purchase with loading shown, then maps
     * the result to an event.
     */
    private suspend fun performBuy(weakActivity: WeakReference<Activity>) {

        val curState = state.value

        // Returns before loading is set, so the generic error appears without a spinner flash.
        if (curState.ticket == null || curState.purchaseOption == null) {
            // something is wrong
            sendEvent(ShowGenericError)
            return
        }

        // Analytics reads state.value here, while the purchase below uses the curState snapshot.
        state.value.ticket?.let {
            val purchaseType = purchaseType(state.value.purchaseOption)
            analytics.track(
                EventAction.VIEW_PAGE.eventName("app_market_payment"),
                JSONObject().apply {
                    put("market", "playstore")
                    put("purchase_type", purchaseType)
                    put("currency", it.currency)

                    val itemObject = JSONObject().apply {
                        put("goods_id", it.id)
                        put("goods_name", it.productId)
                        put("amount", 1)
                        put("price", it.numericPrice)
                    }

                    val itemList = JSONArray().apply {
                        put(itemObject)
                    }

                    put("items", itemList)
                })
        }

        // If purchaseUseCase throws, the reset at the end is skipped and only handleException
        // clears loading.
        updateState { it.copy(isLoading = true) }

        when (val result = purchaseUseCase(
            PurchaseParam(
                purchaseOption = curState.purchaseOption,
                ticket = curState.ticket,
                activity = weakActivity
            )
        )) {
            // Failure offers a retry, while a mismatch shows a final failure dialog.
            PurchaseFailure -> {
                sendEvent(ShowRetryPrompt)
            }

            PurchaseMismatch -> {
                sendEvent(ShowPurchaseFailed)
            }

            is PurchaseSuccess -> {
                val purchaseTicket = result.purchaseTicket

                state.value.ticket?.let {
                    val purchaseType = purchaseType(state.value.purchaseOption)
                    analytics.track(
                        EventAction.COMPLETE.eventName("purchase"), JSONObject().apply {
                            put("order_id", purchaseTicket.id)
                            put("currency", "KRW")
                            // Value and item price are both slot times 5000; for example slot 3
                            // gives 15000, sent with currency fixed to KRW rather than the
                            // ticket's own currency.
                            put("value", purchaseTicket.ticket.slot * 5000)
                            put("payment_type", "app_market")
                            put("market", "playstore")
                            put("purchase_type", purchaseType)

                            val itemObject = JSONObject().apply {
                                put("goods_id", it.id)
                                put("goods_name", it.productId)
                                put("amount", 1)
                                put("price", purchaseTicket.ticket.slot * 5000)
                            }

                            val itemList = JSONArray().apply {
                                put(itemObject)
                            }

                            put("items", itemList)
                        }
                    )
                }

                // The guard at the top ensures curState.ticket is non-null here.
                sendEvent(
                    GoToSuccess(
                        name = curState.ticket!!.title,
                        price = curState.ticket.currencyPrice
                    )
                )
            }

            // Every result, including PurchaseCancelled, falls through to the loading reset below.
            PurchaseCancelled -> Unit
        }

        updateState { it.copy(isLoading = false) }
    }

    /**
     * Returns true only when a non-empty list was loaded and the panel was shown.
     */
    private suspend fun showBffOnlyArtistsIfPresent(): Boolean {
        // Downgrades never show the panel and skip the fetch and loading state entirely.
        if (state.value.purchaseOption is Downgrade) return false

        updateState { it.copy(isLoading = true) }

        val list = artistsUseCase().bffOnlyArtists
        val shouldShow = list.isNotEmpty()

        // An empty result leaves any previously loaded list and the visibility flag unchanged.
        if (shouldShow) {
            updateState { it.copy(bffOnlyArtis = list, showBffOnly = true) }
        }

        updateState { it.copy(isLoading = false) }
        return shouldShow
    }

    private suspend fun performAction(action: DetailEffect) {
        when (action) {
            is OnLaunch -> {
                updateState { it.copy(isLoading = true) }

                val ticketId = action.ticketId
                // Details.ticket is used without a null check below, so this result always carries
                // a ticket.
                val details = checkOrder(TicketDetailParam(ticketId))
                val purchaseOption = details.purchaseOption
                val willGoodbyeFriends = details.willGoodbyeFriends

                // Stores the four fields in one reduce so observers never see a partly loaded
                // ticket.
                updateState {
                    it.copy(
                        purchaseTicket = details.purchaseTicket,
                        ticket = details.ticket,
                        purchaseOption = purchaseOption,
                        willGoodbyeFriends = willGoodbyeFriends
                    )
                }

                analytics.track(
                    EventAction.VIEW_PAGE.eventName("ticket_detail"), JSONObject().apply {
                        val it = details.ticket

                        val itemObject = JSONObject().apply {
                            put("goods_id", it.id)
                            put("goods_name", it.productId)
                            put("amount", 1)
                            put("price", it.numericPrice)
                        }

                        val itemList = JSONArray().apply {
                            put(itemObject)
                        }

                        put("items", itemList)
                    }
                )

                updateState { it.copy(isLoading = false) }
            }

            // For Downgrade, the helper returns false at once, so confirmDowngrade runs and the
            // loop ends on its first pass.
            ConfirmBuy -> {
                doingPurchase@ while (true) {
                    val currentState = state.value
                    when (currentState.purchaseOption) {
                        is Downgrade -> {
                            if (!showBffOnlyArtistsIfPresent()) {
                                confirmDowngrade()
                                break@doingPurchase
                            }
                        }

                        is NoPurchaseOption -> {
                            // With no purchasable option, only the panel is offered and no
                            // purchase starts.
                            showBffOnlyArtistsIfPresent()
                            break@doingPurchase
                        }

                        // A null option takes the purchase path here, unlike confirmDowngrade,
                        // which ignores it.
                        CancelledPurchaseOption, is Upgrade, null -> {
                            sendEvent(PurchaseAction.INSTANCE)
                            break@doingPurchase
                        }
                    }
                }
            }

            CheckAgreement -> {
                val hasConfirmed = fetchSubscription().isAgreed
                updateState { it.copy(termsAgreedValue = hasConfirmed) }
            }

            BuyNowClicked -> {
                val curState = state.value

                // Terms must be agreed before any purchase flow; otherwise the user is sent to the
                // terms screen.
                if (curState.termsAgreedValue) {
                    confirmDowngrade()
                } else {
                    sendEvent(NavigateToTermsDetail)
                }
            }

            is DowngradeConfirmed -> {
                // Declining the downgrade dialog does nothing; only true starts purchasing.
                if (action.confirmed) {
                    sendEvent(PurchaseAction.INSTANCE)
                }
            }

            BackClicked -> Unit
            ToTermsDetails -> sendEvent(NavigateToTermsDetail)
            is AgreeTerms -> {
                // The flag is set before refreshTicket runs, so it stays true even if that call
                // throws.
                updateState { it.copy(termsAgreedValue = true) }
                refreshTicket()
            }

            // Acts as a toggle: hides the panel if it is shown, otherwise fetches and shows it.
            BFFOnlyClicked -> {
                if (state.value.showBffOnly) {
                    updateState { it.copy(showBffOnly = false) }
                } else {
                    showBffOnlyArtistsIfPresent()
                }
            }

            is Purchase -> action.activity.get()?.let { nullChecked ->
                performBuy(WeakReference(nullChecked))
            }

            is SelectArtist -> {
                val artistId = action.artisId
                // Keeps the id only if it is in the loaded list, so an unknown id clears the
                // selection to null.
                val selected = state.value.bffOnlyArtis.firstOrNull { it.id == artistId }?.id

                updateState { it.copy(selectedArtistId = selected) }
            }

            PurchaseAction.INSTANCE -> {
                // This action is also what confirmDowngrade and ConfirmBuy emit to begin
                // purchasing.
                updateState { it.copy(isPurchasing = true) }
            }

            ResetAgreement -> {
                updateState { it.copy(termsAgreedValue = false) }
            }

            DowngradeCancelled -> Unit
        }
    }
}
