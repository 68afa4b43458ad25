/*
 * Carries one incoming chat message; its handler re-sends it as OnMessageReceived.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class ConsumeStream(val chatStream: ChatMessage3) : MviMarker
