/*
 * Preview action carrying one EmoticonItem.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.EmoticonItem

data class OnClickItem(val item: EmoticonItem): ChatRoomPreviewAction
