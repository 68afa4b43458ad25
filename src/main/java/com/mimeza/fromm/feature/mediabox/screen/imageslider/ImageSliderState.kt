/*
 * Holds what the image slider shows: the nick used as the title, the paged message flow, the item
 * on screen, and its loading and download flags. Two computed properties read currentItem on each
 * access to give its media kind and URL.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.paging.PagingData
import app.chat.message.AudioMessage
import app.chat.message.ChatMessage3
import app.chat.message.ImageMessage2
import app.chat.message.VideoMessage2
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.platform.media.MediaKind
import kotlinx.coroutines.flow.Flow

/**
 * A null or unrecognised current item falls back to IMAGE and an empty URL.
 */
data class ImageSliderState(
    val nick: String,
    val items: Flow<PagingData<ChatMessage3>>,
    val currentItem: ChatMessage3?,
    val showLoading: Boolean,
    val pendingDownloadUrl: String,
    val downloadProgress: Int?,
    val downloadCompleted: Boolean,
) : MviIntent {
    /**
     * 현재 미디어의 종류
     */
    val mediaKind: MediaKind
        get() = when (currentItem) {
            is AudioMessage -> MediaKind.AUDIO
            is ImageMessage2 -> MediaKind.IMAGE
            is VideoMessage2 -> MediaKind.VIDEO
            else -> MediaKind.IMAGE
        }
    
    /**
     * 현재 미디어 URL
     */
    val currentUrl: String
        get() = when (currentItem) {
            is AudioMessage -> currentItem.audioUrl
            is ImageMessage2 -> currentItem.originalImage
            is VideoMessage2 -> currentItem.videoUrl
            else -> ""
        }
}
