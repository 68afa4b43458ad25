package com.mimeza.fromm.feature.ticket.screen.main

import cn.jiguang.ab.r_2

// Opens the dialog when the unknown-error effect arrives.
internal suspend fun handleUnknownError(
    effect: TicketMainUnknownError,
    showDialog: (TicketMainError) -> Unit
) {
    // The parameter type admits only UnknownError, so this is the only branch.
    when (effect) {
        TicketMainUnknownError.INSTANCE -> {
            r_2.t(showDialog)
        }
    }
}
