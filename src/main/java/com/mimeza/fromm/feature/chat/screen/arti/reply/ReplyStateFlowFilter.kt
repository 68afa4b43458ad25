package com.mimeza.fromm.feature.chat.screen.arti.reply

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ReplyIntent values to the wrapped collector.
class ReplyStateFlowFilter(
    val upstream: FlowCollector<ReplyIntent>,
) : FlowCollector<Any?> {
    /**
     * Other values are dropped without error, so upstream sees only ReplyIntent.
     */
    override suspend fun emit(value: Any?) = when (value) {
        is ReplyIntent -> upstream.emit(value)
        else -> Unit
    }
}
