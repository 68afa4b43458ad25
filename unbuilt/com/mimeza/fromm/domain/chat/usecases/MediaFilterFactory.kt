package com.mimeza.fromm.domain.chat.usecases

import androidx.core.view.D_2
import com.mimeza.fromm.fan.TaskHolder
import app.chat.ChatMessageRepository

/** Creates a media box source: type 0 lists images and videos, any other type lists sounds. */
class MediaFilterFactory(
    private val holder: D_2,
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
                // Both casts throw ClassCastException if the holder or the provider yields another
                // type.
                val taskHolder = holder.b as TaskHolder
                val hostChatRoomId = param.hostChatRoomId
                // Filter values are lowercase: this list is ["image", "video"], and the sound
                // branch gives ["sound"].
                val types = listOf("IMAGE".lowercase(), "VIDEO".lowercase())
                MediaBoxPagingSource(
                    taskHolder.parent.singletonComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    hostChatRoomId,
                    types
                )
            }

            else -> {
                val taskHolder = holder.b as TaskHolder
                val hostChatRoomId = param.hostChatRoomId
                val types = listOf("SOUND".lowercase())
                MediaBoxPagingSource(
                    taskHolder.parent.singletonComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    hostChatRoomId,
                    types
                )
            }
        }
}
