package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage4

/**
 * Home screen event carrying a received chat message; built by handleConsumeStream.
 */
data class OnMessageReceived(val chatStream: ChatMessage4) : HomeScreenEvent
