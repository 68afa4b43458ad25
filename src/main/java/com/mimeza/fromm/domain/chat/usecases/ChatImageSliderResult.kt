/*
 * Bundles a paged flow of chat messages with a nickname into one result value.
 */
package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.PagingData
import app.chat.message.ChatMessage3
import kotlinx.coroutines.flow.Flow

data class ChatImageSliderResult(
    val images: Flow<PagingData<ChatMessage3>>,
    val nick: String,
) {
    /**
     * Prints the flow object, not its pages.
     */
    override fun toString() = "Result(images=$images, nick=$nick)"
}
