/*
 * Collects the view model's effect stream through a NavigationEffectCollector built around the
 * given suspend block, suspending the caller while collection runs.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.BlockAdapter

internal suspend fun navigationEffect(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (VipDiscountNavigation) -> Unit
) = viewModel.effects.collect(NavigationEffectCollector(BlockAdapter(2, block)))
