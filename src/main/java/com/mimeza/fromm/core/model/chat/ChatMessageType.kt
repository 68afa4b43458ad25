package com.mimeza.fromm.core.model.chat

/**
 * What a message carries: text (mentions included), an image, a video or a sound recording.
 */
enum class ChatMessageType {
    TEXT, IMAGE, VIDEO, SOUND
}
