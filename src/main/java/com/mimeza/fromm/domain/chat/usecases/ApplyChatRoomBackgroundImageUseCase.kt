/*
 * Replaces a chat room's background image: it reads the stored old path, saves the new image to
 * internal storage, records the new path, and then deletes the old file. A null save result, or
 * any exception other than cancellation, gives UpdateBackgroundFailure.
 */
package com.mimeza.fromm.domain.chat.usecases

import repository.ChatRoomRepository
import kotlin.coroutines.cancellation.CancellationException
import com.mimeza.fromm.fan.handler.ChatBackgroundImageHandler

/** Result of applying a background image. */
sealed interface SetChatBackgroundResult

object UpdateBackgroundFailure : SetChatBackgroundResult

class ApplyChatRoomBackgroundImageUseCase(
    private val chatBackgroundImageHandler: ChatBackgroundImageHandler,
    private val chatRoomRepository: ChatRoomRepository,
) {

    suspend operator fun invoke(param: HostImageParam): SetChatBackgroundResult = try {
        val previousImagePath = chatRoomRepository.getChatRoomBackgroundImage(param.hostChatRoomId)
        val savedPath = chatBackgroundImageHandler.saveImageToInternalStorage(imageUri = param.imagePath)
            ?: return UpdateBackgroundFailure

        chatRoomRepository.updateChatRoomBackgroundImage(
            param.hostChatRoomId,
            savedPath,
        )

        // The old file is deleted only after the new path is stored, so a failed update never
        // leaves the room pointing at a deleted file.
        if (previousImagePath != null) {
            chatBackgroundImageHandler.deleteBackgroundImage(imagePath = previousImagePath)
        }

        ChatRoomBackgroundImageSuccess(savedPath = savedPath)
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of reporting it as a failure.
        throw e
    } catch (e: Exception) {
        UpdateBackgroundFailure
    }

}
