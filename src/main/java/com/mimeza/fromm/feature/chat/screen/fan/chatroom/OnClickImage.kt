/*
 * Room action carrying the whole ImageMessage2 that was clicked.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.ImageMessage2

data class OnClickImage(val message: ImageMessage2) : ChatRoomAction
