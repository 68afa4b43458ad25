/*
 * Screen event for a received chat message, made from ConsumeStream.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import app.chat.message.ChatMessage3

data class OnMessageReceived(val chatStream: ChatMessage3) : HomeScreenEvent
