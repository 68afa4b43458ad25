/*
 * Carries a pack id as a ChatRoomActionGroup action, compared by value.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

data class OnClickDownload(val packId: String) : ChatRoomActionGroup
