package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** 일반 함수를 suspend 수집 블록으로 감싼다. */
class RemoveNotificationHandler(
    private val receiver: (RemoveNotification) -> Unit,
) : suspend (RemoveNotification) -> Unit {
    /**
     * This is a plain synchronous call, so the flow emits nothing further until the receiver
     * returns.
     */
    override suspend fun invoke(notification: RemoveNotification) = receiver(notification)
}
