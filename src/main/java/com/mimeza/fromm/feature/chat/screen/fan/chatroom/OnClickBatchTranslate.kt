/*
 * Room action carrying the one TextMessage2 that the batch-translate click was made on.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.TextMessage2

data class OnClickBatchTranslate(val message: TextMessage2) : ChatRoomAction
