package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/** 일반 함수를 suspend 수집 블록으로 감싼다. */
class ImageSliderEventHandler(
    private val receiver: (ImageSliderEvent) -> Unit,
) : suspend (ImageSliderEvent) -> Unit {
    /**
     * This never suspends; the receiver runs inline, so slow work holds up the collecting flow.
     */
    override suspend fun invoke(event: ImageSliderEvent) = receiver(event)
}
