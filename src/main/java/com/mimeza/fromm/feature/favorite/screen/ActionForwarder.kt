/*
 * Adapts the view model's action method into a plain function that takes a FavoriteAction.
 */
package com.mimeza.fromm.feature.favorite.screen

internal class ActionForwarder(
	private val viewModel: FavoriteViewModel,
) : Function1<FavoriteAction, Unit> {
	override fun invoke(action: FavoriteAction) {
		viewModel.action(action)
	}
}
