/*
 * Builds a scope block that starts two main-dispatcher collectors on the view model's effects, one
 * for navigation and one for signals, then sends the launch intent for the space.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("FunctionName")
internal fun LifecycleEffectHandler(
    viewModel: WxStoreGoodsDetailViewModel,
    onNavigation: (GoodsDetailNavigation) -> Unit,
    spaceId: String,
    onError: (GoodsDetailSignal) -> Unit,
): CoroutineScope.() -> Unit = {
    launch(Dispatchers.Main.immediate) {
        viewModel.effects.collect(NavigationCollector(onNavigation))
    }
    launch(Dispatchers.Main.immediate) {
        viewModel.effects.collect(ErrorCollector(onError))
    }
    viewModel.action(OnLaunched(spaceId))
}
