package com.mimeza.fromm.domain.chat.usecases

import java.util.Date
import javax.inject.Inject
import messagelist.ChatMessageList
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository
import repository.fetchMessagesPage
import repository.joinRoom
import util.isDefaultLanguage

/**
 * SearchAndGetMessagesUseCase 설명
 *
 * 1. param 으로 넘어온 chatRoomId 로 채팅방 정보를 불러온다.
 * 2. 검색어와 일치하는 메시지와 그 전후 메시지를 불러온다.
 */
class SearchAndGetMessagesUseCase @Inject constructor(
    private val chatMessageRepository: ChatMessageRepository,
    private val chatRoomRepository: ChatRoomRepository,
) {
    suspend operator fun invoke(param: SearchMessagesParam): Any {
        val roomInfo = joinRoom(chatRoomRepository, roomId = param.chatRoomId)

        val (isAutoTranslatable, lang) = chatRoomRepository.getChatRoomTranslationSettings(
            hostChatRoomId = roomInfo.hostChatRoomId
        )
        val keyword = param.query
        // False when the room has no language set, so the search then skips the default-language
        // check.
        val isDefaultLanguage = roomInfo.setting.language?.let { isDefaultLanguage(it, keyword, false) } ?: false

        // A language is passed to the search only when the room has auto-translation on.
        val targetLang = if (!isAutoTranslatable) "" else lang
        val matchedRawMessage = chatMessageRepository.getMatchedMessageByQuery(
            hostChatRoomId = roomInfo.hostChatRoomId,
            lang = targetLang,
            keyword = param.query,
            isDefaultLanguage = isDefaultLanguage,
            before = param.before,
            after = param.after,
        ) ?: return NoMatchedMessage

        // If the match is already among the recent messages, only the match is returned and no
        // page is loaded.
        if (param.recentMessages.any { it.id == matchedRawMessage.id }) {
            return MatchedMessages(listOf(), matchedRawMessage)
        }

        // Up to 50 messages bounded by the match's creation time.
        val beforeMessages = fetchMessagesPage(
            chatMessageRepository = chatMessageRepository,
            hostChatRoomId = roomInfo.hostChatRoomId,
            isBefore = false,
            before = matchedRawMessage.createdAt.time,
            after = null,
            limit = 50
        )

        // Fills the gap up to the first recent message, or up to now when there are none.
        val firstRecentMessage = param.recentMessages.firstOrNull()?.createdAt ?: Date()
        val afterMessages = chatMessageRepository.getMessagesByClosedInterval(
            hostChatRoomId = roomInfo.hostChatRoomId,
            afterMillis = firstRecentMessage.time,
            beforeMillis = matchedRawMessage.createdAt.time,
            limit = 50,
            isReverseOrder = false
        )

        val messages = ChatMessageList(
            messages = beforeMessages + matchedRawMessage + afterMessages,
            hostChatRoomId = roomInfo.hostChatRoomId,
        )

        // The three parts are joined without ordering, so the merged list is sorted by creation
        // time.
        messages.sortWith(compareBy { it.createdAt })
        messages.setLastReadMessage(null)

        // first() throws if the room returns no message.
        val rawMessages = chatMessageRepository.getMessagesByLimit(
            hostChatRoomId = roomInfo.hostChatRoomId,
            isBefore = false,
            limit = 1
        ).first()

        messages.applyLatestMessage(
            rawMessage = rawMessages,
            hostChatRoomName = roomInfo.name,
            senderName = roomInfo.host.name
        )

        // Hidden messages are dropped only after the latest message has been applied.
        return MatchedMessages(
            messages = messages.items.filterNot { it.isHidden },
            matchedMessage = matchedRawMessage,
        )
    }
}
