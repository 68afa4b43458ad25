package com.mimeza.fromm.domain.chat.usecases

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.chat.message.ChatMessage3 as ChatMessage
import app.chat.message.MediaProxyInfo.MediaType
import app.chat.ChatMessageRepository
import java.util.Date

class MediaSliderPagingSource(private val chatMessageRepository: ChatMessageRepository, private val fallbackDate: Date, private val hostChatRoomId: String, private val types: List<MediaType>, /** true면 anchor의 이전(과거)을 읽는 형태로 통일 */private val ascending: Boolean) :
    PagingSource<Date, ChatMessage>() {
    /**
     * No refresh key, so an invalidation reloads from fallbackDate, not the position being viewed.
     */
    override fun getRefreshKey(state: PagingState<Date, ChatMessage>): Date? {
        return null
    }

    override suspend fun load(params: LoadParams<Date>): LoadResult<Date, ChatMessage> {
        return try {
            // A Refresh with no key falls back to fallbackDate.
            val anchor = params.key ?: fallbackDate
            val limit = params.loadSize
            suspend fun fetch(beforeByNormalizedDirection: Boolean, includeAnchor: Boolean) : List<ChatMessage> {
                val useBefore = beforeByNormalizedDirection

                return if(useBefore) {
                    chatMessageRepository.getMediaMessagesBefore(hostChatRoomId, anchor, includeAnchor, limit, types)
                } else {
                    chatMessageRepository.getMediaMessagesAfter(hostChatRoomId, anchor, includeAnchor, limit, types)
                }
            }

            val data = when (params){
                // The first page holds the message at fallbackDate itself; later pages start past
                // their key, so no message is loaded twice.
                is LoadParams.Refresh -> fetch(ascending, params.key == null)

                    is LoadParams.Prepend -> {
                    // Prepend reads in the opposite direction, then re-sorts so the page matches
                    // the list order (newest first when ascending, which reads back from the anchor).
                    val result = fetch(!ascending, includeAnchor = false)
                    if(ascending) result.sortedByDescending { it.createdAt } else result.sortedBy { it.createdAt }
                }

                is LoadParams.Append -> fetch(ascending, includeAnchor = false)
            }
            // Keys are the first and last createdAt. An empty page gives null keys and stops
            // paging both ways.
            LoadResult.Page(data, data.firstOrNull()?.createdAt, data.lastOrNull()?.createdAt,)
        } catch(e: Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
