package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandler

/** Result of going back to the default background. */
sealed interface DefaultBackgroundResult

object DefaultBackgroundReset : DefaultBackgroundResult

object DefaultBackgroundFailure : DefaultBackgroundResult

class RemoveChatRoomBackgroundImageUseCase(
    private val chatBackgroundImageHandler: ChatBackgroundImageHandler,
    private val chatRoomRepository: ChatRoomRepository,
) {

    /**
     * When no background path is stored, nothing is deleted or written, and the result is still
     * DefaultBackgroundReset. Any exception from the read, the delete or the update yields
     * DefaultBackgroundFailure.
     */
    suspend operator fun invoke(param: HostChatRoomIdParam): DefaultBackgroundResult = try {
        val currentImagePath = chatRoomRepository.getChatRoomBackgroundImage(param.hostChatRoomId)

        if (currentImagePath != null) {
            chatBackgroundImageHandler.deleteBackgroundImage(imagePath = currentImagePath)
            chatRoomRepository.updateChatRoomBackgroundImage(
                param.hostChatRoomId,
                null,
            )
        }

        DefaultBackgroundReset
    } catch (e: Exception) {
        DefaultBackgroundFailure
    }

}
