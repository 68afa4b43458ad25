/*
 * Wraps a navigation callback so it can be called as a suspend function.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

@JvmInline
internal value class ChatRoomEvent2Handler(private val receiver: (ChatRoomNavigation) -> Unit) {
    suspend operator fun invoke(event: ChatRoomNavigation) {
        receiver(event)
    }
}
