package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.message.MediaProxyInfo.MediaType
import javax.inject.Provider

/** Creates a media box source: type 0 lists images and videos, any other type lists sounds. */
class MediaFilterFactory(
    private val holder: Provider<ChatMessageRepository>,
    private val param: HostChatRoomParam2,
    private val type: Int,
) : () -> MediaBoxPagingSource {

    /**
     * Each call builds a new source with a freshly fetched repository; any type other than 0 lists
     * sounds.
     */
    override fun invoke(): MediaBoxPagingSource =
        when (type) {
            0 -> {
                val hostChatRoomId = param.hostChatRoomId
                // The repository sends the filter lowercase: ["image", "video"] here, ["sound"]
                // in the sound branch.
                val types = listOf(MediaType.IMAGE, MediaType.VIDEO)
                MediaBoxPagingSource(
                    holder.get(),
                    hostChatRoomId,
                    types
                )
            }

            else -> {
                val hostChatRoomId = param.hostChatRoomId
                val types = listOf(MediaType.SOUND)
                MediaBoxPagingSource(
                    holder.get(),
                    hostChatRoomId,
                    types
                )
            }
        }
}
