package app.chat

import app.chat.message.MediaProxyInfo
import app.chat.message.MediaProxyInfo.MediaType
import java.util.Date
import app.chat.message.ChatMessage3
import kotlinx.coroutines.flow.Flow

interface ChatMessageRepository {
    suspend fun sendFanChatMessage(
        content: String,
        code: String,
        hostChatRoomId: String,
        emoticonItemId: String?,
    ): ChatMessage3

    suspend fun sendArtiChatMessage(
        type: String,
        code: String?,
        hostChatRoomId: String,
        content: String?,
        thumbnail: String?,
        mentionedMessageId: String?,
        emoticonItemId: String?,
        runningTime: Long? = null,
    ): ChatMessage3?

    suspend fun getMatchedMessageByQuery(
        chatRoomId: String,
        messageId: String,
        mentionedUserId: String,
        isArti: Boolean,
        endDate: Date?,
        createdBefore: Date?,
    ): ChatMessage3?

    suspend fun getTranslatableArtiMessages(
        chatRoomId: String,
        currentLocale: String,
        createdBeforeTimeStamp: Long,
        limit: Int,
    ): List<ChatMessage3>

    suspend fun reportChatMessage(
        messageId: String,
        chatRoomId: String,
    )

    suspend fun deleteChatMessage(
        hostChatRoomId: String,
        messageId: String,
        userType: String,
    )

    suspend fun getMessagesByOpenInterval(
        roomId: String,
        isAscending: Boolean,
        openedDate: Long?,
        closedDate: Long?,
        limit: Int,
        district: Boolean,
        searchOnlyInMessage: Boolean,
    ): List<ChatMessage3>

    suspend fun getMessagesByClosedInterval(
        roomId: String,
        fromDate: Long,
        toDate: Long,
        limit: Int?,
        isAscending: Boolean,
    ): List<ChatMessage3>

    suspend fun getMediaMessagesAfter(
        roomId: String,
        date: Date,
        isAscending: Boolean,
        limit: Int,
        mediaTypes: List<MediaType>,
    ): List<ChatMessage3>

    suspend fun getMediaMessagesBefore(
        roomId: String,
        date: Date,
        isAscending: Boolean,
        limit: Int,
        mediaTypes: List<MediaType>,
    ): List<ChatMessage3>

    suspend fun getMessagesByLimit(
        roomId: String,
        isDesc: Boolean,
        limit: Int,
    ): List<ChatMessage3>

    suspend fun fetchMessagesWithMetadata(
        limit: Int,
        chatRoomId: String,
        from: Date?,
        to: Date,
    ): Triple<Date?, Int, Boolean?>

    suspend fun getMediaProxy(mediaId: String): MediaProxyInfo

    suspend fun getRepliesById(
        roomId: String,
        replyId: String,
        before: Date,
        limit: Int,
    ): List<ChatMessage3>

    suspend fun getLiveReplies(
        limit: Int,
        roomId: String,
        before: Date,
        after: Date?,
    ): List<ChatMessage3>

    /** The room's incoming changes while the chat is connected: each tells whether it brought the room messages. */
    fun getLiveMessagesFlow(hostChatRoomId: String): Flow<LiveChatMessage>

    /** The fans' replies in the room from [startAt] until now, as the live chat shows them. */
    suspend fun getReplyMessages(hostChatRoomId: String, startAt: Date): List<ChatMessage3>

    suspend fun updateTranslatedChatMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
    )

    suspend fun updateTranslatedMentionMessage(
        messageId: String,
        languageCode: String,
        translatedText: String,
        mentionedTranslatedText: String,
    )
}


/** A change of the room [id] the chat reported; [isReceiving] when it brought the room messages. */
data class LiveChatMessage(val id: String, val isReceiving: Boolean)
