/*
 * Suspends while collecting the view model's effects through a NavigationEffectCollector, which
 * wraps the given event block in a FunctionFlowAdapter. It runs until that collection ends or the
 * coroutine is cancelled.
 */
package com.mimeza.fromm.feature.favorite.screen

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter
import kotlinx.coroutines.CoroutineScope

internal class NavigationEffectLauncher(
	private val viewModel: BaseViewModel<*, *, FavoriteEffect>,
	private val block: suspend (FavoriteEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.effects.collect(NavigationEffectCollector(FunctionFlowAdapter(13, block as suspend (Any?) -> Unit)))
	}
}
