/*
 * A chat room intent that carries a single message id and is compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

data class OnClickHideConfirm(val messageId: String) : ChatRoomIntent
