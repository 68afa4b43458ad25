/*
 * Maps screen intents to view-model work: launch loads data, and pass selection stores an index in
 * state. Purchase checks that index against the pass list, then emits a navigation or an error
 * effect.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.flow.update

internal suspend fun WxStoreGoodsDetailViewModel.handleLaunchedAction(action: GoodsDetailIntent) =
    when (action) {
        is OnLaunched -> loadData(action.spaceId)
        OnRetry -> emitEffect(ToBack.INSTANCE)
        is OnSelectPass -> {
            // The copy is built from the state current at the time of the update.
            state.update { it.copy(selectedPassIndex = action.index) }
        }
        OnPurchase -> handlePurchase(state.value)
        else -> Unit
    }

private suspend fun WxStoreGoodsDetailViewModel.handlePurchase(state: WxStoreGoodsDetailState) {
    val selectedIndex = state.selectedPassIndex
    when {
        // An index outside the list, such as -1 or one past the end, gives the error effect
        // instead.
        selectedIndex in state.passes.indices -> emitEffect(
            ToVipDiscount(
                passId = state.passes[selectedIndex].id,
                passName = state.passes[selectedIndex].nick,
            ),
        )

        else -> emitEffect(CommonError("Please select a plan"))
    }
}
