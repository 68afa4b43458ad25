package com.mimeza.fromm.fan.ui.splash

/** Fans [ArtiProfileArgs] out to the caller's handler. */
class ArtiProfileForwarder(private val onArgs: (ArtiProfileArgs) -> Unit) {
    /**
     * onArgs is not a suspend function, so the handler runs straight through and never suspends.
     */
    suspend operator fun invoke(args: ArtiProfileArgs) = onArgs(args)
}
