package com.mimeza.fromm.core.model.chat

/**
 * Who the chat user is: a fan, an arti (cached level "star") or a manager.
 */
enum class ChatUserLevel {
    FAN, ARTI, MANAGER
}
