/*
 * Wires the screen's effects to callbacks inside a caller's scope. One collector hands each
 * TicketMainError to onNavigate, another shows a fixed message for each TicketMainUnknownError,
 * and a reload is sent last.
 */
package com.mimeza.fromm.feature.ticket.screen.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class TicketMainLifecycleEffect(
    private val viewModel: TicketMainViewModel,
    private val onNavigate: (TicketMainError) -> Unit,
    private val onShowMessage: (message: String) -> Unit
) : (CoroutineScope) -> Unit {


    override fun invoke(scope: CoroutineScope) {
        with(scope) {

            launch(Dispatchers.Main.immediate) {
                viewModel.effects
                        .filter {
                            it is TicketMainError
                        }
                        .collect {
                            onNavigate(it as TicketMainError)
                        }
            }

            launch(Dispatchers.Main.immediate) {
                viewModel.effects
                        .filter {
                            it is TicketMainUnknownError
                        }
                        .collect {
                            onShowMessage("구독 정보를 불러오지 못했어요, 잠시 후 다시 시도하기 바라요")
                        }
            }

            // The reload is sent after both collectors are launched. With Main.immediate on the
            // main thread, they are already collecting when this load emits its effects.
            launch(Dispatchers.Main.immediate) {
                // OnReload makes the view model call updateTickets, so the first ticket load
                // starts here.
                viewModel.sendAction(OnReload)
            }
        }
    }
}
