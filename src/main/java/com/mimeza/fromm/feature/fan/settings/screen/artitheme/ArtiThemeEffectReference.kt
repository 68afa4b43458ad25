/*
 * Adapts a plain effect callback to a suspending function type, so it fits where suspending effect
 * handlers are expected.
 */
package com.mimeza.fromm.feature.fan.settings.screen.artitheme

/**
 * Runs effect action.
 */
private class ArtiThemeEffectReference(val receiver: (ArtThemeEffect) -> Unit) :
    suspend (ArtThemeEffect) -> Unit {
    override suspend operator fun invoke(effect: ArtThemeEffect) = receiver.invoke(effect)
}
