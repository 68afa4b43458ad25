/*
 * Declares the live room's chat calls: connecting to a channel, sending and moderating messages,
 * fetching earlier messages, and reading the channel's state, likes, participant count, freeze and
 * mute status.
 */
package com.mimeza.fromm.domain.live.repositories

import com.mimeza.fromm.domain.live.models.LiveState
import live.room.model.Message

interface LiveChatRepository {
    suspend fun connect(
        nickname: String,
        userId: String,
        channelUrl: String,
        accessToken: String,
    )

    suspend fun sendMessage(message: String): Message

    /**
     * The moderation and arti calls take the apiAuthKey pair from the caller. The plain
     * sendMessage takes none.
     */
    suspend fun sendArtiMessage(
        apiAuthKey: Pair<String, String>,
        message: String,
    ): Message

    suspend fun deleteMessage(
        apiAuthKey: Pair<String, String>,
        messageId: Long,
    )

    suspend fun banUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        reason: String,
    )

    suspend fun muteUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        mutedMinutes: Int,
    )

    suspend fun reportUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        reason: String,
        messageId: Long,
    )

    suspend fun getPreviousMessages(
        messageId: Long,
        limit: Int,
        reverse: Boolean,
    ): List<Message>

    suspend fun freezeChat(
        apiAuthKey: Pair<String, String>,
        muted: Boolean,
    )

    suspend fun getLiveState(): LiveState

    suspend fun getLiked(): Int

    suspend fun getParticipantCount(): Int

    suspend fun isCurrChannelFrozen(): Boolean

    suspend fun getMuted(): Boolean

    suspend fun getRemainingMuteDuration(): Long
}

