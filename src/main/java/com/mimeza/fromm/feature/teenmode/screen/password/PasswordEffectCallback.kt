package com.mimeza.fromm.feature.teenmode.screen.password

/**
 * Suspend adapter that forwards navigation effects to a plain callback.
 */
internal class PasswordEffectCallback(
    private val receiver: (PasswordEffect.Navigation) -> Unit
) {
    /**
     * Lets a plain callback be used where a suspend function is expected.
     */
    suspend operator fun invoke(effect: PasswordEffect.Navigation) {
        receiver(effect)
    }
}
