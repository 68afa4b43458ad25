/*
 * Implements ChatService by forwarding each call to one of two injected services, chosen from the
 * region that regionConfigProvider reports at the moment of the call. Because the region is read
 * again on every call, a region change redirects later calls without any reconnect here.
 * observeMessages is the exception: it merges both services' flows, so collection need not wait
 * for the region.
 */
package com.mimeza.fromm.data.repositories.chat

import app.chat.ChatService
import com.mimeza.fromm.core.model.exceptions.ChatException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import app.chat.message.ChatUser
import com.mimeza.fromm.core.environment.RegionType
import region.RegionConfigProvider
import java.util.Date

class RegionalChatRepository(
    private val chinaChatRepository: ChatService,
    private val globalChatRepository: ChatService,
    private val regionConfigProvider: RegionConfigProvider
) : ChatService {
    override suspend fun connect(
        fetchJoinedRooms: Boolean,
        connectTime: Long,
        chatUser: ChatUser,
        hostChatRoomIds: List<String>
    ) {
        selectRepository().connect(fetchJoinedRooms, connectTime, chatUser, hostChatRoomIds)
    }

    override suspend fun fetchMessages(
        hostChatRoomId: String,
        chatUser: ChatUser,
        after: Long?,
        before: Long?
    ) {
        selectRepository().fetchMessages(hostChatRoomId, chatUser, after, before)
    }

    @Throws(ChatException.UserLevelIsNull::class)
    override suspend fun updateLastJoinedAt(
        hostChatRoomId: String,
        userId: String,
        lastJoinedAt: Date,
        withLastJoined: Boolean
    ) {
        selectRepository().updateLastJoinedAt(hostChatRoomId, userId, lastJoinedAt, withLastJoined)
    }

    /**
     * Targets the service for the region current at disconnect time; that is the connected one
     * only if the region has not changed since connect.
     */
    override fun disconnect() {
        selectRepository().disconnect()
    }

    override suspend fun fetchDeletedMessagesByHost(hostChatRoomId: String, limit: Int) {
        selectRepository().fetchDeletedMessagesByHost(hostChatRoomId, limit)
    }

    override suspend fun fetchUsersMeta(hostChatRoomId: String) {
        selectRepository().fetchUsersMeta(hostChatRoomId)
    }

    /**
     * Both services' messages: the app-wide collector starts before the splash sets the region, and
     * only the service that is connected emits.
     */
    override fun observeMessages(): Flow<Any> {
        return merge(chinaChatRepository.observeMessages(), globalChatRepository.observeMessages())
    }

    /**
     * Covers both RegionType values handled here, and the choice is not cached, so it is made
     * again on each call.
     */
    fun selectRepository(): ChatService = when (regionConfigProvider.region) {
        RegionType.CHINA -> chinaChatRepository
        RegionType.GLOBAL -> globalChatRepository
    }
}
