package com.mimeza.fromm.feature.live.screen.setup

// Adapts a plain effect callback so it can be used as a suspending effect handler.
class SetupEffectForwarder(
    private val onEffect: (SetupEffect) -> Unit,
) {
    /**
     * Marked suspend only to fit suspending handler types; onEffect itself runs synchronously.
     */
    suspend operator fun invoke(effect: SetupEffect) = onEffect(effect)
}
