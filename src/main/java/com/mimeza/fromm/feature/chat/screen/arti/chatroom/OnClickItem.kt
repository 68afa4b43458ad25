/*
 * Carries one EmoticonItem as a ChatRoomActionGroup action, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import app.chat.message.EmoticonItem

data class OnClickItem(val emoticonItem: EmoticonItem) : ChatRoomActionGroup
