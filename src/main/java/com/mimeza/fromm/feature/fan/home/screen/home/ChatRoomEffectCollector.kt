package com.mimeza.fromm.feature.fan.home.screen.home

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.fan.ui.splash.FlowCollectorAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
internal suspend fun BaseViewModel<*, *, *>.collectChatRoomEffects(block: suspend (Any) -> Unit) {
    // Suspends while effects are collected; each passes through ChatRoomEffectCollector before
    // block.
    this.effects
        .collect(ChatRoomEffectCollector(FlowCollectorAdapter(20, block as Function2<Any?, Continuation<Unit>?, Any?>)))
}

/** Passes on only the effects that open a chat room ([ToChatRoom]); every other effect is dropped. */
class ChatRoomEffectCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ToChatRoom) downstream.emit(value)
    }
}
