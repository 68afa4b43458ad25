package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import kotlin.coroutines.cancellation.CancellationException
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
     * DefaultBackgroundFailure, except cancellation, which is rethrown.
     */
    suspend operator fun invoke(param: HostChatRoomIdParam): DefaultBackgroundResult = try {
        val currentImagePath = chatRoomRepository.getChatRoomBackgroundImage(param.hostChatRoomId)

        if (currentImagePath != null) {
            chatRoomRepository.updateChatRoomBackgroundImage(
                param.hostChatRoomId,
                null,
            )
            chatBackgroundImageHandler.deleteBackgroundImage(imagePath = currentImagePath)
        }

        DefaultBackgroundReset
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DefaultBackgroundFailure
    }

}
