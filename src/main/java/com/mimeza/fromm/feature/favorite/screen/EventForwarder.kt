/*
 * Wraps a plain FavoriteEvent callback so it can be used where a suspend function is expected.
 */
package com.mimeza.fromm.feature.favorite.screen

internal class EventForwarder(
	private val onEvent: Function1<FavoriteEvent, Unit>,
) : suspend (FavoriteEvent) -> Unit {
	override suspend fun invoke(event: FavoriteEvent) {
		onEvent(event)
	}
}
