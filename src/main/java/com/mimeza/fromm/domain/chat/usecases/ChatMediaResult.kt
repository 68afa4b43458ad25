/*
 * Holds two paged chat-message flows, one for images and one for audio files; toString labels it
 * Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.chat.message.ChatMessage3 as ChatMessage

data class ChatMediaResult(val images: Flow<PagingData<ChatMessage>>, val audioFiles: Flow<PagingData<ChatMessage>>, ) {
    override fun toString(): String = "Result(images=$images, audioFiles=$audioFiles)"
}
