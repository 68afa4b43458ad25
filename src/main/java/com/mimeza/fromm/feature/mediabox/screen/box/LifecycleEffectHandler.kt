/*
 * When invoked with a scope, it launches two coroutines on the immediate main dispatcher. One
 * collects the view model's effects through EffectFilterCollector into block, and the other sends
 * Initialize with the given tab name and room id.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LifecycleEffectHandler(
    private val viewModel: MediaBoxViewModel,
    private val block: (BoxEffect) -> Unit,
    private val tabName: String,
    private val hostChatRoomId: String
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Only navigation effects are handed to the block
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effects.collect(EffectFilterCollector(FlowCollector { block(it) }))
        }

        scope.launch(Dispatchers.Main.immediate) {
            // The Initialize branch in MediaBoxViewModelActionLaunch returns early once state is
            // initialized, so repeated invocations keep the existing pagers.
            viewModel.handleIntent(
                Initialize(
                    tabName = tabName,
                    hostChatRoomId = hostChatRoomId
                )
            )
        }
    }
}
