/*
 * Suspends while collecting the view model's effects, handing each one to an ArtiEffectCollector
 * that wraps the given intent block through a FunctionFlowAdapter. It returns only when that
 * collection ends or the calling coroutine is cancelled.
 */
package com.mimeza.fromm.feature.favorite.screen

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo.FunctionFlowAdapter
import kotlinx.coroutines.CoroutineScope

internal class ArtiEffectLauncher(
	private val viewModel: BaseViewModel<*, *, FavoriteEffect>,
	private val block: suspend (FavoriteIntent) -> Unit,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		viewModel.effects.collect(ArtiEffectCollector(FunctionFlowAdapter(13, block as suspend (Any?) -> Unit)))
	}
}
