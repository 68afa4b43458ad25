package com.mimeza.fromm.feature.ticket.screen.main

class TicketMainEventHandler(
    private val viewModel: TicketMainViewModel,
    private val id: Int
) : (Any?) -> Unit {

    // id 0 is the lifecycle callback, any other id forwards the given action
    override fun invoke(event: Any?) {
        when (id) {
            0 -> viewModel.sendAction(OnReload)
            else -> viewModel.sendAction(event as TicketMainEvent)
        }
    }
}
