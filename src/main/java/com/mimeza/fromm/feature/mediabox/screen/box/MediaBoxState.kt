/*
 * UI state for the media box, holding the selected tab, separate paged flows of image and audio
 * chat messages, and a flag that stops a second initialization.
 */
package com.mimeza.fromm.feature.mediabox.screen.box

import androidx.paging.PagingData
import app.chat.message.ChatMessage3 as ChatMessage
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import kotlinx.coroutines.flow.Flow

data class MediaBoxState(
    val selectedTab: MediaBoxTab,
    val images: Flow<PagingData<ChatMessage>>,
    val audioFiles: Flow<PagingData<ChatMessage>>,
    val isInitialized: Boolean
) : MviIntent
