/*
 * Collects the view model's effects through ChatRoomEffectFilterCollector, casting each to
 * ChatRoomEffect for block, and suspends while collecting.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun observeChatRoomEffects(
    viewModel: BaseViewModel<*, *, *>,
    block: suspend (ChatRoomEffect) -> Unit,
) {
    viewModel.effects.collect(ChatRoomEffectFilterCollector(FlowCollector { block(it as ChatRoomEffect) }))
}
