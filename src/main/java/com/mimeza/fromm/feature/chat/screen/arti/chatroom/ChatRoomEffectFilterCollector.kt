package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only ChatRoomEffect values upstream. Every other value, including null, is silently
 * dropped.
 */
class ChatRoomEffectFilterCollector(
  private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    if (value is ChatRoomEffect) { // 필터링
      upstream.emit(value)
    }
  }
}
