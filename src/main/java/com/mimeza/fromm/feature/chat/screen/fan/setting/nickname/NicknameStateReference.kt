package com.mimeza.fromm.feature.chat.screen.fan.setting.nickname

import kotlin.coroutines.Continuation

// Adapts a plain navigation callback to the effect collector's (value, continuation) shape.
internal class NicknameStateReference(
    private val receiver: (NicknameEffect.Navigation) -> Unit,
) : (NicknameEffect.Navigation, Continuation<Unit>) -> Unit {

    /**
     * The continuation is never used or resumed, and the callback returns synchronously.
     */
    override fun invoke(navigation: NicknameEffect.Navigation, continuation: Continuation<Unit>) {
        receiver(navigation)
    }
}
