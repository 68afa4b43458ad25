/*
 * Routes each TicketMainEvent to one reaction in the view model: emitting an effect built from the
 * event or from state.value, reloading through updateTickets, or tracking through eventSink.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import java.util.Date
import org.json.JSONObject

// Handles a screen action: emits an effect, logs an analytics event or reloads the tickets.
internal suspend fun TicketMainViewModel.runAction(action: TicketMainEvent) {
    when (action) {
        // Both events share one branch.
        OnLaunch, CallbackHolder -> {
            emitEffect(TicketMainEffect.GeneralUserLevel)
        }

        EditBirthdayAction -> {
            emitEffect(TicketMainEffect.ShowErrorEffect)
        }

        is OnClickProductTicket -> {
            // A product click tracks the ticket's slot and currency on ticket_list before it emits
            // the detail effect.
            val ticket = action.ticket
            val param = JSONObject().apply {
                put("ticket_slot", ticket.slot)
                put("currency", ticket.currency)
                put("screen_name", "ticket_list")
            }
            eventSink.track(EventAction.CLICK_SECTION.eventName("general_friend_ticket"), param)
            emitEffect(ToTicketDetailAction(action.ticket))
        }

        BatchTranslateParam -> {
            // With no usingTicket in state, the function returns early and emits nothing.
            val ticket = state.value.usingTicket?.ticket ?: return
            emitEffect(ToTicketDetailAction(ticket))
        }

        ChatMessageState -> {
            updateTickets()
        }

        ChatLocals -> {
            // isSub is true only when state holds a usingTicket.
            val isSub = state.value.usingTicket != null
            val now = Date()
            val param = JSONObject().apply {
                put("is_active_subscription_general", isSub)
                put("Time", now)
            }
            eventSink.track(EventAction.VIEW_PAGE.eventName("ticket_list"), param)
        }
    }
}
