/*
 * Maps each action on the friend detail screen to view-model work. Launch loads data, most clicks
 * emit a navigation effect, and the subscription edit and cancel flows also send an analytics
 * event through effects2.
 */
package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.analytics.mixpanel.EventAction

internal suspend fun FriendDetailViewModel.processAction(action: MainEffect) {
  when (action) {
    OnLaunch -> initData()
    OnClickBack -> emitEffect(ToBack)
    OnClickAddFriend -> emitEffect(ToSearchArti)
    OnClickEditSubscription -> {
      effects2.track(EventAction.CLICK_BUTTON.eventName("edit_subscription_general"), null)
      emitEffect(ToSubscription)
    }
    is OnClickProfile -> emitEffect(ToProfile(action.artiId))
    OnClickGoodbye -> emitEffect(ToGoodbye)
    OnClickCancelSubscription -> {
      // With no purchase ticket, nothing is tracked or shown.
      val ticket = state.value.purchaseTicket ?: return
      effects2.track(EventAction.VIEW_PAGE.eventName("ticket_cancellation_confirmation"), purchaseToJson(ticket))
      emitEffect(ShowTicketExpireGuide(ticket.endAt))
    }
    // This is the confirm path from the expiry dialog. With no purchase ticket it returns
    // silently; otherwise it tracks the ticket data and opens the subscription screen.
    SubmitPurchaseClick -> {
      val ticket = state.value.purchaseTicket ?: return
      effects2.track(EventAction.CLICK_BUTTON.eventName("cancel_subscription_general"), purchaseToJson(ticket))
      emitEffect(ToSubscription)
    }
  }
}
