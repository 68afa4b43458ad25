package com.mimeza.fromm.feature.chat.screen.arti.reply

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ReplyScrollEvent values to the wrapped collector.
class TranslateReplyFlowFilter(
    val upstream: FlowCollector<ReplyScrollEvent>,
) : FlowCollector<Any?> {
    /**
     * Other values are dropped without error, so upstream sees only ReplyScrollEvent.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is ReplyScrollEvent -> upstream.emit(value)
        else -> Unit
    }
}
