/*
 * Pages a room's media messages of the given types backward in time, keyed by creation date; each
 * load reads up to loadSize messages strictly before its key.
 */
package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.message.ChatMessage3 as ChatMessage
import app.chat.message.MediaProxyInfo.MediaType
import app.chat.ChatMessageRepository
import java.util.Date

class MediaBoxPagingSource(private val chatMessageRepository: ChatMessageRepository, private val hostChatRoomId: String, private val types: List<MediaType>) : PagingSource<Date, ChatMessage>(){
    override fun getRefreshKey(state: PagingState<Date, ChatMessage>): Date? {
        return null
    }

    override suspend fun load(params: LoadParams<Date>): LoadResult<Date, ChatMessage> {
        return try {
            // getRefreshKey returns null, so every refresh comes here without a key and starts
            // from the current time.
            val anchor = params.key ?: Date()

            val data = chatMessageRepository.getMediaMessagesBefore(hostChatRoomId, anchor, false, params.loadSize, types)
            // The next key is the last message's createdAt, so the following load reads before it;
            // an empty page gives null and stops appending.
            LoadResult.Page(data, null, data.lastOrNull()?.createdAt)
        }catch (e: Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
