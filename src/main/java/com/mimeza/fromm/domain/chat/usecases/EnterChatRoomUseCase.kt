package com.mimeza.fromm.domain.chat.usecases

import app.chat.ChatMessageRepository
import app.chat.ChatService
import app.errors.ChatRoomError
import app.errors.ErrorLogger
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.repositories.chat.ChatMessageRepositoryImpl
import repository.ChatRoomRepository

/**
 * Enters a fan's chat room ([ChatRoomParam]): the user, the room's detail (with its translation
 * settings), the newest page held on the device, the messages left to send, the font size and
 * theme, the room's incoming messages and the rooms fetched again after a friend was added. The
 * room's unread push count is cleared as it is entered. A theme that can't be read is logged and
 * left out.
 */
class EnterChatRoomUseCase(
    private val chatService: ChatService,
    private val chatRoomRepository: ChatRoomRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val errorLogger: ErrorLogger,
    private val sessionManager: FanSessionPreferenceDataSource,
) {
    suspend operator fun invoke(param: ChatRoomParam): ChatResult {
        val chatUser = chatRoomRepository.getChatUser()
        val detail = GetChatRoomDetailUseCase(chatRoomRepository)(ChatRoomIdsParam(param.chatRoomId, param.hostChatRoomId)).chatRoomDetail
        sessionManager.saveUnreadChatCount(param.hostChatRoomId, 0)
        val chatTheme = try {
            GetChatThemeUseCase(chatRoomRepository)(GetChatThemeParam(param.chatRoomId)).chatTheme
        } catch (e: Exception) {
            errorLogger.handleError(ChatRoomError(e))
            null
        }
        return ChatResult(
            chatUser,
            detail,
            ObserveChatRoomUseCase(chatService)(param),
            ArrayList(chatMessageRepository.getMessagesByLimit(param.hostChatRoomId, true, 100)),
            detail.sendChatRule?.maxSendChatCount,
            chatRoomRepository.getFontSize(),
            chatTheme,
            (chatMessageRepository as? ChatMessageRepositoryImpl)?.messageFlow,
        )
    }
}
