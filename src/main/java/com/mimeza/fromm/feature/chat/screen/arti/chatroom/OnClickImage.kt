/*
 * Carries one ImageMessage2 as a ChatRoomCommand; equality follows that message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.ImageMessage2

data class OnClickImage(val message: ImageMessage2) : ChatRoomCommand
