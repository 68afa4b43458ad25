package com.mimeza.fromm.domain.chat.usecases

import java.util.Date
import messagelist.ChatMessageList
import messagelist.isHidden
import javax.inject.Inject
import app.chat.ChatMessageRepository
import repository.ChatRoomRepository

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
        val roomInfo = chatRoomRepository.getChatRoomDetail(param.chatRoomId, true)

        val (isAutoTranslatable, lang) = chatRoomRepository.getChatRoomTranslationSettings(
            roomInfo.hostChatRoomId
        )
        val keyword = param.query
        // Rows that show the user's nick match too when the keyword is part of that nick; false
        // when the user has no nick in the room.
        val isDefaultLanguage = roomInfo.settings.nick?.contains(keyword) ?: false

        // A language is passed to the search only when the room has auto-translation on.
        val targetLang = if (isAutoTranslatable != true) "" else lang
        // Positional: room, translation code, keyword, nick flag, before, after.
        val matchedRawMessage = chatMessageRepository.getMatchedMessageByQuery(
            roomInfo.hostChatRoomId,
            targetLang,
            param.query,
            isDefaultLanguage,
            param.before,
            param.after,
        ) ?: return NoMatchedMessage

        // If the match is already among the recent messages, only the match is returned and no
        // page is loaded.
        if (param.recentMessages.any { it.messageId == matchedRawMessage.messageId }) {
            return MatchedMessages(listOf(), matchedRawMessage)
        }

        // Up to 50 messages bounded by the match's creation time.
        val beforeMessages = chatMessageRepository.getMessagesByOpenInterval(
            roomId = roomInfo.hostChatRoomId,
            isAscending = false,
            openedDate = matchedRawMessage.createdAt?.time ?: 0L,
            closedDate = null,
            limit = 50,
            district = false,
            searchOnlyInMessage = true,
        )

        // Fills the gap up to the first recent message, or up to now when there are none.
        val firstRecentMessage = param.recentMessages.firstOrNull()?.createdAt ?: Date()
        // The interval runs back from its first date (the data source's `before`) to its second;
        // false takes the 50 oldest of it, those right after the match.
        val afterMessages = chatMessageRepository.getMessagesByClosedInterval(
            roomId = roomInfo.hostChatRoomId,
            fromDate = firstRecentMessage.time,
            toDate = matchedRawMessage.createdAt?.time ?: 0L,
            limit = 50,
            isAscending = false,
        )

        // The closed interval holds the match itself, so each message is kept once.
        val messages = ChatMessageList(
            messages = (beforeMessages + matchedRawMessage + afterMessages).distinctBy { it.messageId },
            hostChatRoomId = roomInfo.hostChatRoomId,
        )

        // The three parts are joined without ordering, so the merged list is sorted by creation
        // time.
        messages.sortWith(compareBy { it.createdAt })
        messages.setLastReadMessage(null)

        // The room's latest stored message; a room with none leaves the page as it is.
        val rawMessages = chatMessageRepository.getMessagesByLimit(
            roomInfo.hostChatRoomId,
            true,
            1
        ).firstOrNull()

        if (rawMessages != null) {
            messages.applyLatestMessage(
                rawMessage = rawMessages,
                hostChatRoomName = roomInfo.settings.chatRoomName,
                senderName = roomInfo.host.nick
            )
        }

        // Hidden messages are dropped only after the latest message has been applied.
        return MatchedMessages(
            nearMessages = messages.items.filterNot { it.isHidden },
            matched = matchedRawMessage,
        )
    }
}

/** No message of the room holds the keyword on the searched side. */
data object NoMatchedMessage : ChatFlagBase()
