package com.mimeza.fromm.feature.chat.screen.arti.reply

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ReplyStateEvent values to the wrapped collector.
class SwipeReplyFlowFilter(
    val upstream: FlowCollector<ReplyStateEvent>,
) : FlowCollector<Any?> {
    /**
     * Other values are dropped without error, so upstream sees only ReplyStateEvent.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is ReplyStateEvent -> upstream.emit(value)
        else -> Unit
    }
}
