package com.mimeza.fromm.feature.frienddetail.screen.main

import com.mimeza.fromm.core.analytics.mixpanel.EventAction

private suspend fun FriendDetailViewModel.processAction(action: MainAction) {
  when (action) {
    MainAction.DeliveryAddress -> initData()
    MainAction.OnBroadcastComponentsClick -> emitEffect(CollectStateOrElseAtom)
    MainAction.FanBadgeToolbarBHandler -> {
      effects2.track(EventAction.CLICK_BUTTON.event("edit_subscription_general"), null)
      emitEffect(UtilityPostStatusBDefinition)
    }
    is MainAction.OnClickProfile -> emitEffect(ToProfile(action.artiId))
    MainAction.ArgsReturnResult -> emitEffect(ExternalSetter)

    MainAction.OnClickSubscribe -> {
      // State must be a FriendDetailState. With no purchase ticket, nothing is tracked or shown.
      val ticket = (state.value as FriendDetailState).purchaseTicket ?: return
      effects2.track(EventAction.VIEW_PAGE.event("ticket_cancellation_confirmation"), purchaseToJson(ticket))
      // endAt becomes the highlighted date in the expiry dialog.
      emitEffect(ShowTicketExpireGuide(ticket.endAt))
    }
    MainAction.IntentInjection -> emitEffect(MessageStyle)
    MainAction.SubmitPurchaseClick -> {
      // Same guard: without a ticket the cancellation is neither tracked nor confirmed.
      val ticket = (state.value as FriendDetailState).purchaseTicket ?: return
      effects2.track(EventAction.CLICK_BUTTON.event("cancel_subscription_general"), purchaseToJson(ticket))
      emitEffect(MessageStyle)
    }
    MainAction.StateOutcome -> emitEffect(CollectPreState)
  }
}
