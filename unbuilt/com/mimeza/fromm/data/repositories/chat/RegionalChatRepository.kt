package com.mimeza.fromm.data.repositories.chat

import app.chat.ChatService
import com.mimeza.fromm.core.model.exceptions.ChatException
import kotlinx.coroutines.flow.Flow
import message.ChatMessage
import app.chat.message.ChatUser
import region.Region
import region.RegionConfigProvider
import java.util.ArrayList
import java.util.Date

/**
 * Routes each call to the China or global service chosen by the region at call time.
 */
class RegionalChatRepository(
    private val chinaChatRepository: ChatService,
    private val globalChatRepository: ChatService,
    private val regionConfigProvider: RegionConfigProvider
) : ChatService {
    override suspend fun loadMessages(
        fetchJoinedRooms: Boolean,
        userId: Long,
        chatUser: ChatUser,
        roomIds: ArrayList<String>
    ) {
        selectRepository().loadMessages(fetchJoinedRooms, userId, chatUser, roomIds)
    }

    override suspend fun connect() = selectRepository().connect()

    override suspend fun fetchHistory(
        roomId: String,
        decryptedPassword: ChatUser,
        sinceAt: Long?,
        untilAt: Long?
    ) {
        selectRepository().fetchHistory(roomId, decryptedPassword, sinceAt, untilAt)
    }

    @Throws(ChatException.UserLevelIsNull::class)
    override suspend fun sendMessage(
        roomId: String,
        molmId: String,
        date: Date,
        flag: Boolean
    ) {
        selectRepository().sendMessage(roomId, molmId, date, flag)
    }

    /**
     * Goes to the service selected now, so the service connected under an earlier region is not
     * disconnected.
     */
    override fun disconnect() {
        selectRepository().disconnect()
    }

    override suspend fun markRead(roomId: String, count: Int) {
        // Always forwards a fixed count of 20.
        selectRepository().markRead(roomId, 20)
    }

    override suspend fun getRoom(timestamp: Long?) {
        // The timestamp is not forwarded.
        selectRepository().getRoom(null)
    }

    override suspend fun createRoom(roomId: String) {
        selectRepository().createRoom(roomId)
    }

    /**
     * The flow comes from the service chosen at this call and does not follow later region
     * changes.
     */
    override fun observeMessages(): Flow<ChatMessage> {
        return selectRepository().observeMessages()
    }

    /**
     * The region is read on every call. Since this when has no else branch, a new Region value
     * must be routed here before it compiles.
     */
    fun selectRepository(): ChatService = when (regionConfigProvider.region) {
        Region.CN -> chinaChatRepository
        Region.US -> globalChatRepository
    }
}
