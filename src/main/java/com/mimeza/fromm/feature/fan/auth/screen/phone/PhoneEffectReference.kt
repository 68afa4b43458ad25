/*
 * Exposes a PhoneEvent handler as a function that also takes a Continuation, which it ignores.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone

import kotlin.coroutines.Continuation

class PhoneEffectReference(
    private val handleEffect: (PhoneEvent) -> Unit,
) : Function2<PhoneEvent, Continuation<Unit>, Unit> {
    override fun invoke(phoneEffect: PhoneEvent, completion: Continuation<Unit>) {
        handleEffect(phoneEffect)
    }
}
