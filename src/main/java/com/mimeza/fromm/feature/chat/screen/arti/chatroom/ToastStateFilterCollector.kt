package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ToastState values upstream. Every other value, including null, is silently
 * dropped.
 */
class ToastStateFilterCollector(
  private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is ToastState) { // 필터링
      upstream.emit(value)
    }
  }
}
