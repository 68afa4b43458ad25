package com.mimeza.fromm.fan.ui.splash

/** Fans a [SplashEffect] out to the caller's handler. */
class SplashEffectForwarder(private val onEffect: (SplashEffect) -> Unit) {
    /**
     * onEffect is not a suspend function, so this runs the handler straight through on the calling
     * coroutine and never suspends.
     */
    suspend operator fun invoke(effect: SplashEffect) = onEffect(effect)
}
