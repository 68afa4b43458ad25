/*
 * Collects the view model's effect stream through a PaymentEffectCollector built around the given
 * error block, suspending the caller while collection runs.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.feature.wxstore.screen.artist.BlockAdapter

internal suspend fun paymentEffect(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (VipDiscountError) -> Unit
) = viewModel.effects.collect(PaymentEffectCollector(BlockAdapter(2, block)))
