package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone

import kotlin.coroutines.Continuation

/** Adapts the navigation callback to the suspend block used by the effect collector. */
private class EditPhoneScreenFunctionRef(
    private val receiver: (ToBack) -> Unit,
) : Function2<ToBack, Continuation<Unit>, Any?> {
    override fun invoke(
        p1: ToBack,
        p2: Continuation<Unit>,
    ): Any? {
        // Calls receiver directly and returns Unit, so p2 is never resumed or used for suspension.
        receiver(p1)
        return Unit
    }
}
