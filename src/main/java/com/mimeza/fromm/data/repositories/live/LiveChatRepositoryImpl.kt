/*
 * Adapts the live room's chat to the LiveChatRepository contract by combining two sources:
 * SendbirdService for the realtime channel (connecting, sending and paging messages, reading
 * metadata, counters, participant count, frozen state and mute info, and the event flows) and
 * ChannelApiService for REST sends and moderation. Each REST method splits apiAuthKey into an app
 * id and a token and builds a request whose channelId is that app id. It then converts the
 * response with toResult and the matching error type's convert. Every failure branch throws and
 * success returns normally. Sendbird messages and metadata strings become domain Message and
 * LiveState through toChatMessage and parseLiveState. The Sendbird reads work on the current
 * channel, which connect enters, so connect has to finish first.
 */
package com.mimeza.fromm.data.repositories.live

import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.BanUserError
import com.mimeza.fromm.data.datasource.network.body.BanUserRequest
import com.mimeza.fromm.data.datasource.network.body.DeleteMessageError
import com.mimeza.fromm.data.datasource.network.body.DeleteMessageRequest
import com.mimeza.fromm.data.datasource.network.body.FreezeChatError
import com.mimeza.fromm.data.datasource.network.body.FreezeChatRequest
import com.mimeza.fromm.data.datasource.network.body.MuteUserError
import com.mimeza.fromm.data.datasource.network.body.MuteUserRequest
import com.mimeza.fromm.data.datasource.network.body.ReportUserError
import com.mimeza.fromm.data.datasource.network.body.ReportUserRequest
import com.mimeza.fromm.data.datasource.network.body.SendLiveMessageError
import com.mimeza.fromm.data.datasource.network.body.SendLiveMessageRequest
import com.mimeza.fromm.data.datasource.network.service.ChannelApiService
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.data.datasource.sendbird.SendbirdService
import com.mimeza.fromm.data.datasource.sendbird.UserMessageModel
import com.mimeza.fromm.domain.live.exceptions.ExceptionMapper
import com.mimeza.fromm.domain.live.exceptions.LiveException
import com.mimeza.fromm.domain.live.models.LiveState
import com.mimeza.fromm.feature.live.utils.LiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import live.room.model.Chat
import live.room.model.DeletedEvent
import live.room.model.LikedEvent
import live.room.model.Message
import live.room.model.ParticipantsEvent
import live.room.model.StateEvent

/**
 * sendbirdService is public and channelApiService is private; every realtime read and the
 * live-event flow go through sendbirdService, and only the moderation calls and sendArtiMessage
 * use the REST service.
 */
class LiveChatRepositoryImpl(
    val sendbirdService: SendbirdService,
    private val channelApiService: ChannelApiService,
) : LiveChatRepository {
    override suspend fun connect(
        nickname: String,
        userId: String,
        channelUrl: String,
        accessToken: String,
    ) {
        // The user connection must exist before the channel can be entered, so these two calls
        // stay in this order; an exception from either propagates unchanged.
        sendbirdService.connect(userId, accessToken, nickname)
        sendbirdService.enterChannel(channelUrl)
    }

    /**
     * Sends through the entered Sendbird channel and converts the echoed message with
     * toChatMessage.
     */
    override suspend fun sendMessage(message: String): Message {
        try {
            val sendedMessage = sendbirdService.sendMessage(message)

            return toChatMessage(sendedMessage)
        } catch (e: Exception) {
            // Only the exact text "Channel is frozen." becomes LiveException.ChannelIsFrozen; any
            // other exception, including the same words with different case or punctuation, is
            // rethrown as caught.
            if (e.message == "Channel is frozen.") {
                throw LiveException.ChannelIsFrozen
            } else {
                throw e
            }
        }
    }

    /**
     * Unlike sendMessage, this posts through the REST API using apiAuthKey, so it does not need
     * the Sendbird channel connection.
     */
    override suspend fun sendArtiMessage(
        apiAuthKey: Pair<String, String>,
        message: String,
    ): Message {
        // The pair's first element is the app id, used both as the path argument and as channelId,
        // and the second is the token.
        val (appId, token) = apiAuthKey

        val request =
            SendLiveMessageRequest(
                channelId = appId,
                message = message,
            )

        val response = channelApiService.sendMessage(appId, token, request)
        val result = response.toResult { type, data -> SendLiveMessageError.convert(type, data) }

        return when (result) {
            is ApiResult.Failure -> {
                // SendLiveMessageError has one handled case here, so every failure ends in an
                // exception and this branch never yields a Message.
                when (val error = result.error) {
                    is SendLiveMessageError.UnExceptedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {
                val msg = result.data!!.message

                // createdAt is read through its time property so the domain Message holds a
                // number, the same shape toChatMessage passes through from Sendbird.
                Message(
                    content = msg.content,
                    nickname = msg.nickname,
                    createdAt = msg.createdAt.time,
                    messageId = msg.messageId,
                    userId = msg.userId,
                )
            }
        }
    }

    /**
     * Returns Unit on success; any server error is turned into an exception by ExceptionMapper
     * from the server's message text.
     */
    override suspend fun deleteMessage(
        apiAuthKey: Pair<String, String>,
        messageId: Long,
    ) {
        val (appId, token) = apiAuthKey

        val request =
            DeleteMessageRequest(
                channelId = appId,
                messageId = messageId,
            )

        val response = channelApiService.deleteMessage(appId, token, request)
        when (val result = response.toResult { type, data -> DeleteMessageError.convert(type, data) }) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is DeleteMessageError.UnExceptedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * Bans userId (sent as fanId) with reason (sent as message); the three failure kinds are each
     * turned into text for ExceptionMapper, so the thrown type is whatever that text maps to.
     */
    override suspend fun banUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        reason: String,
    ) {
        val (appId, token) = apiAuthKey

        val request =
            BanUserRequest(
                channelId = appId,
                fanId = userId,
                message = reason,
            )

        val response = channelApiService.banUser(appId, token, request)
        when (val result = response.toResult { type, data -> BanUserError.convert(type, data) }) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    BanUserError.NotAFan -> {
                        throw ExceptionMapper.fromMessage("Not a fan")
                    }

                    is BanUserError.InAppropriateState -> {
                        // The state is embedded in the text, so a state value X yields
                        // "InAppropriateState: X".
                        throw ExceptionMapper.fromMessage("InAppropriateState: ${error.state}")
                    }

                    is BanUserError.UnExceptedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * mutedMinutes is passed unchanged as the request's duration; failures throw through
     * ExceptionMapper.
     */
    override suspend fun muteUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        mutedMinutes: Int,
    ) {
        val (appId, token) = apiAuthKey

        val request =
            MuteUserRequest(
                channelId = appId,
                fanId = userId,
                duration = mutedMinutes,
            )

        val response = channelApiService.muteUser(appId, token, request)
        when (val result = response.toResult { type, data -> MuteUserError.convert(type, data) }) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is MuteUserError.UnExceptedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * The reason goes into the message field and messageId into the sendAt field.
     */
    override suspend fun reportUser(
        apiAuthKey: Pair<String, String>,
        userId: String,
        reason: String,
        messageId: Long,
    ) {
        val (appId, token) = apiAuthKey

        val request =
            ReportUserRequest(
                channelId = appId,
                userId = userId,
                message = reason,
                sendAt = messageId,
            )

        val response = channelApiService.reportUser(appId, token, request)
        when (val result = response.toResult { type, data -> ReportUserError.convert(type, data) }) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is ReportUserError.InAppropriateState -> {
                        // Unlike banUser and freezeChat, the inappropriate state is thrown
                        // directly as a typed LiveException carrying the state, not routed through
                        // ExceptionMapper as text.
                        throw LiveException.InAppropriateState(error.state)
                    }

                    is ReportUserError.UnExpectedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {}
        }
    }

    /**
     * Passes messageId, limit and reverse straight to Sendbird and keeps the order it returns,
     * converting each item with toChatMessage.
     */
    override suspend fun getPreviousMessages(
        messageId: Long,
        limit: Int,
        reverse: Boolean,
    ): List<Message> {
        return sendbirdService.getPreviousMessages(messageId, limit, reverse).map {
            toChatMessage(it)
        }
    }

    override suspend fun freezeChat(
        apiAuthKey: Pair<String, String>,
        muted: Boolean,
    ) {
        val (appId, token) = apiAuthKey

        // The muted flag is sent as freeze, so true freezes the whole channel.
        val request =
            FreezeChatRequest(
                channelId = appId,
                freeze = muted,
            )

        // The inappropriate-state failure produces the same "InAppropriateState: <state>" text as
        // banUser.
        val response = channelApiService.freezeChat(appId, token, request)
        when (val result = response.toResult { type, data -> FreezeChatError.convert(type, data) }) {
            is ApiResult.Failure -> {
                when (val error = result.error) {
                    is FreezeChatError.InAppropriateState -> {
                        throw ExceptionMapper.fromMessage(
                            "InAppropriateState: ${error.state}",
                        )
                    }

                    is FreezeChatError.UnExceptedError -> {
                        throw ExceptionMapper.fromMessage(error.message)
                    }
                }
            }

            is ApiResult.Success -> {}
        }
    }

    override suspend fun getLiveState(): LiveState {
        // In CHINA live chat is off (SendbirdService connects to and enters no channel): no channel
        // holds the state, and the room shows as the screens start it.
        if (sendbirdService.isConnectionClosed()) return LiveState.STANDBY
        // When the channel has no "live_state" key the lookup gives null, and parseLiveState then
        // throws "Unknown live state: null".
        val liveState = sendbirdService.getCurrentChannelMetaData(listOf("live_state"))

        return parseLiveState(liveState["live_state"])
    }

    override suspend fun getLiked(): Int {
        // A channel with no "liked" counter reports 0 rather than failing.
        val counter = sendbirdService.getCurrentChannelMetaCounter(listOf("liked"))

        return counter["liked"] ?: 0
    }

    override suspend fun getParticipantCount(): Int = sendbirdService.getCurrentParticipantsCount()

    override suspend fun isCurrChannelFrozen(): Boolean = sendbirdService.getCurrentFrozen()

    /**
     * Each call fetches the mute info anew, so getMuted and getRemainingMuteDuration called one
     * after the other can reflect different moments.
     */
    override suspend fun getMuted(): Boolean {
        val myMutedInfo = sendbirdService.getMyMutedInfo()

        return myMutedInfo.isMuted
    }

    override suspend fun getRemainingMuteDuration(): Long {
        val myMutedInfo = sendbirdService.getMyMutedInfo()

        return myMutedInfo.remainingDuration
    }

    /** The entered channel's live events: messages, deletions, likes, participant counts and the live state. */
    fun observeLiveStream(): Flow<LiveEvent> = merge(
        sendbirdService.receivedMessage.map { Chat(toChatMessage(it)) },
        sendbirdService.deletedMessage.map { DeletedEvent(it) },
        flow { sendbirdService.metaCounter.collect(LikedKeyFilter(this)) }.map { LikedEvent(it["liked"] as Int) },
        sendbirdService.participantsCount.map { ParticipantsEvent(it) },
        flow { sendbirdService.metadata.collect(LiveStateKeyFilter(this)) }.map { StateEvent(parseLiveState(it["live_state"] as String?)) },
    )

    /**
     * Shared by getLiveState and the live-event flow. Only these five exact strings are
     * recognised: "fromm_live_ongoing" gives ONGOING, while "ONGOING", any unknown value or null
     * throws IllegalStateException through error().
     */
    internal fun parseLiveState(rawState: String?): LiveState {
        return when (rawState) {
            "fromm_live_created" -> LiveState.CREATED
            "fromm_live_standby" -> LiveState.STANDBY
            "fromm_live_ongoing" -> LiveState.ONGOING
            "fromm_live_disconnected" -> LiveState.DISCONNECTED
            "fromm_live_ended" -> LiveState.ENDED
            else -> error("Unknown live state: $rawState")
        }
    }

    /**
     * A message with no sender gets an empty nickname and userId, so the domain Message never
     * holds null for either.
     */
    private fun toChatMessage(sendbirMessage: UserMessageModel): Message {
        return Message(
            content = sendbirMessage.message,
            nickname = sendbirMessage.sender?.nickname ?: "",
            userId = sendbirMessage.sender?.userId ?: "",
            createdAt = sendbirMessage.createdAt,
            messageId = sendbirMessage.messageId,
        )
    }
}
