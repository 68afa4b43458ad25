package com.mimeza.fromm.feature.chat.screen.fan.emoticondetail

/**
 * Passes each emoticon effect on to the given receiver.
 */
class EmoticonEffectForwarder(private val receiver: (EmoticonEffect) -> Unit) {
    /**
     * The receiver does not suspend, so this call never suspends.
     */
    suspend operator fun invoke(effect: EmoticonEffect) {
        receiver(effect)
    }
}
