/*
 * Lets callers invoke a plain InfoEffect callback as a suspend function.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

internal class InfoEffectReceiver(
    private val receiver: (InfoEffect) -> Unit
) {

    suspend operator fun invoke(effect: InfoEffect) = receiver(effect)
}
