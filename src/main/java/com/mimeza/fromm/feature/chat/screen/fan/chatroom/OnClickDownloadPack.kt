package com.mimeza.fromm.feature.chat.screen.fan.chatroom

/**
 * equals still compares packId and the concrete type despite the shared label.
 */
data class OnClickDownloadPack(val packId: String): ChatRoomPreviewAction {
    // Shown under the shared "OnClickDownload" label.
    override fun toString(): String = "OnClickDownload(packId=$packId)"
}
