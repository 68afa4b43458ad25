package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import app.chat.message.AudioMessage

/**
 * Printed label matches OnClickDownloadPack, but equals still checks the concrete type.
 */
data class OnClickDownloadAudio(val audioMessage: AudioMessage) : ChatRoomAction {
    // Shown under the shared "OnClickDownload" label.
    override fun toString(): String = "OnClickDownload(audioMessage=$audioMessage)"
}
