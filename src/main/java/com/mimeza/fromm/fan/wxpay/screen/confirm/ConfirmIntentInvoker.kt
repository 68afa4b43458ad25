package com.mimeza.fromm.fan.wxpay.screen.confirm

// Lets a plain callback be used where a suspending effect handler is expected.
internal class ConfirmIntentInvoker(private val receiver: (ConfirmIntent) -> Unit)
    : suspend (ConfirmIntent) -> Unit {
    /**
     * Runs the plain callback inline, so the effect is done once it returns.
     */
    override suspend fun invoke(intent: ConfirmIntent) {
        receiver(intent)
    }
}
