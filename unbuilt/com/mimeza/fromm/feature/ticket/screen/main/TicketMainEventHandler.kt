package com.mimeza.fromm.feature.ticket.screen.main

class TicketMainEventHandler(
    private val viewModel: TicketMainViewModel,
    private val id: Int
) : (Any?) -> Unit {

    // id 0 is the lifecycle callback, any other id forwards the given action
    override fun invoke(event: Any?) {
        when (id) {
            // RetailBannerProperties also reloads tickets, like ChatMessageState does.
            0 -> viewModel.sendAction(RetailBannerProperties)
            else -> viewModel.sendAction(event as TicketMainEvent)
        }
    }
}
