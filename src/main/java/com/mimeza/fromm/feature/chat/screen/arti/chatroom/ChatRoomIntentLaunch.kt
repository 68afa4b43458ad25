package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import kotlinx.coroutines.flow.FlowCollector

// Collects the view model's effects and forwards them to block through the collector.
class ChatRoomIntentLaunch(
    private val viewModel: BaseViewModel<*, *, *>,
    private val block: suspend (MviMarker) -> Unit,
) {
    /**
     * Suspends until effects completes or the caller is cancelled; each call builds a fresh
     * collector chain.
     */
    suspend fun collectEffects() {
        viewModel.effects.collect(ChatRoomIntentFilterCollector(FlowCollector { block(it as MviMarker) }))
    }
}
