/*
 * ScrollEvent that bundles a Uri resource, a Long position and an AudioMessage into one value.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

import android.net.Uri
import app.chat.message.AudioMessage

internal data class PlayAudio(
    val resource: Uri,
    val position: Long,
    val message: AudioMessage,
) : ScrollEvent
