package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** 일반 함수를 suspend 수집 블록으로 감싼다. */
class ChatRoomErrorHandler(
    private val receiver: (ChatRoomError) -> Unit,
) : suspend (ChatRoomError) -> Unit {
    /**
     * The receiver runs inline in the collector's coroutine, and the next error waits until it
     * returns.
     */
    override suspend fun invoke(error: ChatRoomError) = receiver(error)
}
