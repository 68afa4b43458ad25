/*
 * Chat room intent carrying an audio Uri, a Long position and an optional audio message.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.net.Uri
import app.chat.message.AudioMessage

internal data class PlayAudio(
    val resource: Uri,
    val position: Long,
    val message: AudioMessage?
) : ChatRoomIntent
