package com.mimeza.fromm.fan.ui.splash

/** Fans the [SplashEffect.Ready] effect out to the caller's handler. */
class ArtiProfileForwarder(private val onArgs: (SplashEffect.Ready) -> Unit) {
    /**
     * onArgs is not a suspend function, so the handler runs straight through and never suspends.
     */
    suspend operator fun invoke(args: SplashEffect.Ready) = onArgs(args)
}
