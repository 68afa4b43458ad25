/*
 * Starts collecting view model effects and passes only ArtiDetailState values to navigate. It then
 * sends LaunchedAction so that data loading begins.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LifecycleEffectHandler(
    private val viewModel: WxStoreArtiDetailViewModel,
    private val navigate: (ArtiDetailState) -> Unit,
    private val spaceId: String
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // With Main.immediate, a call already on the main thread runs the collector up to its
        // first suspension before LaunchedAction is sent below.
        scope.launch(Dispatchers.Main.immediate) {
            // The cast cannot fail, because the filter forwards only
            // ArtiDetailState.
            viewModel.effects.collect(
                FilteringEffectCollector(FlowCollector { navigate(it as ArtiDetailState) })
            )
        }
        viewModel.action(LaunchedAction(spaceId))
    }
}
