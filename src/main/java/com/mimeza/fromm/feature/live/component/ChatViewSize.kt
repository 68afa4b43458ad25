package com.mimeza.fromm.feature.live.component

/** The live chat list's size, picked in the chat-size sheet (small, medium, large); the view models start at MEDIUM. */
enum class ChatViewSize { SMALL, MEDIUM, LARGE }
