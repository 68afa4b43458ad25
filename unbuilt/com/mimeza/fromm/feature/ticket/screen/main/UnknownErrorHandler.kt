package com.mimeza.fromm.feature.ticket.screen.main

import cn.jiguang.ab.r_2

// Opens the dialog when the unknown-error effect arrives.
internal suspend fun handleUnknownError(
    effect: TicketMainEffect.UnknownError,
    showDialog: (TicketMainError) -> Unit
) {
    // The parameter type admits only UnknownError, so this is the only branch.
    when (effect) {
        TicketMainEffect.UnknownError -> {
            r_2.t(showDialog)
        }
    }
}
