package com.mimeza.fromm.feature.fan.auth.screen.phone

import kotlin.coroutines.Continuation

class PhoneEffectReference(
    private val handleEffect: (PhoneEffect) -> Unit,
) : Function2<PhoneEffect, Continuation<Unit>, Unit> {
    /**
     * Calls handleEffect synchronously and never suspends, so the completion argument is never
     * used.
     */
    override fun invoke(phoneEffect: PhoneEffect, completion: Continuation<Unit>) {
        handleEffect(phoneEffect)
    }
}
