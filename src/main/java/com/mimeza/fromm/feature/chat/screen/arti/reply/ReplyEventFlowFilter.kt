package com.mimeza.fromm.feature.chat.screen.arti.reply

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ReplyEffect values to the wrapped collector.
class ReplyEventFlowFilter(
    val upstream: FlowCollector<ReplyEffect>,
) : FlowCollector<Any?> {
    /**
     * Other values are dropped without error, so upstream sees only ReplyEffect.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is ReplyEffect -> upstream.emit(value)
        else -> Unit
    }
}
