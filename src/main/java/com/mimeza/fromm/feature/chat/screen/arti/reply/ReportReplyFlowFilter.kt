package com.mimeza.fromm.feature.chat.screen.arti.reply

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ReplyViewEvent values to the wrapped collector.
class ReportReplyFlowFilter(
    val upstream: FlowCollector<ReplyViewEvent>,
) : FlowCollector<Any?> {
    /**
     * Other values are dropped without error, so upstream sees only ReplyViewEvent.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is ReplyViewEvent -> upstream.emit(value)
        else -> Unit
    }
}
