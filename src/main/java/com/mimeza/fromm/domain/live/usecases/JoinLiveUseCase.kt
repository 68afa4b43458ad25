/*
 * Joins a live room as a guest: it loads the room, connects to its chat, decrypts the playback URL
 * and gathers chat state into one Success value. No failure escapes except cancellation; a banned
 * guest yields JoinBanned and anything else yields JoinFailed.
 */
package com.mimeza.fromm.domain.live.usecases

import com.mimeza.fromm.domain.live.exceptions.LiveException
import live.room.model.LiveMeta
import live.room.model.PlaybackRoom
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import crypto.AesCipher
import kotlin.coroutines.cancellation.CancellationException

class JoinLiveUseCase(
    private val liveRepository: LiveRepository,
    private val liveChatRepository: LiveChatRepository,
    private val playbackUrlResolver: AesCipher
) {

    suspend operator fun invoke(param: ChannelRoomParam): LiveStateBase {
        return try {
            // The cast requires the repository to return a PlaybackRoom here; any other type
            // throws ClassCastException, which the catch turns into JoinFailed.
            val playbackRoom = liveRepository
                .getLiveRoom(param.channelAndLiveRoomId, param.usingCache) as PlaybackRoom

            val guestUserId = playbackRoom.guest.userId
            val broadcastRoom = playbackRoom.roomInfo

            // The chat connects, with the room id as the channel URL, before any chat state below
            // is read.
            liveChatRepository.connect(
                nickname = playbackRoom.guest.nickname,
                userId = guestUserId,
                channelUrl = broadcastRoom.roomId,
                accessToken = broadcastRoom.chatToken,
            )

            // The guest's user id is passed to decrypt along with the stored URL.
            val playbackUrl =
                playbackUrlResolver.decrypt(playbackRoom.playbackUrl, playbackRoom.guest.userId)
            val liveMeta = LiveMeta(
                broadcastRoom.roomId,
                liveChatRepository.getParticipantCount(),
                liveChatRepository.getLiked()
            )
            val currLiveState = liveChatRepository.getLiveState()
            val muted = liveChatRepository.getMuted()
            val isFrozen = liveChatRepository.isCurrChannelFrozen()

            // Copies the room and replaces only the playback URL with its decrypted form.
            val target = PlaybackRoom(
                playbackRoom.host,
                broadcastRoom,
                playbackRoom.guest,
                playbackUrl,
                playbackRoom.chatPolicy
            )

            return Success(
                target,
                liveMeta,
                currLiveState,
                muted,
                isFrozen
            )
        } catch (t: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // becoming JoinFailed.
            if (t is CancellationException) throw t
            t.printStackTrace()
            if (t is LiveException.BannedUser) {
                JoinBanned
            } else {
                JoinFailed
            }
        }
    }

}

/** A banned guest; JoinLiveUseCase's other failures are JoinFailed. */
data object JoinBanned : LiveStateBase()

data object JoinFailed : LiveStateBase()
