package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.feature.chat.component.ImageUploadState
import com.mimeza.fromm.feature.chat.component.UploadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import message.SendingImageMessage
import java.util.UUID

/**
 * Files upload one at a time in list order. An empty list gives total 0 and ends through
 * onUploadsFinished(0).
 */
internal suspend fun ArtiChatRoomViewModel.uploadImagesWithJob(filePaths: List<String>) {
    val total = filePaths.size
    // The new state is built from the state read before the update
    val initialState = _state.value
    _state.update {
        initialState.copy(mediaUploadState = UploadingState(current = 0, max = total, isImageBatch = true))
    }

    // Images are uploaded one after another; each successful upload is sent right away as a pending message
    val results = filePaths.mapIndexed { index, filePath: String ->
        val result = uploadImage(filePath) { progress: Float ->
            val current = index + 1
            // The progress fraction is not used. The counter shows the file's position instead, so
            // the second of three files shows 2 of 3.
            viewModelScope.launch {
                _state.update {
                    it.copy(mediaUploadState = UploadingState(current = current, max = total, isImageBatch = true))
                }
            }
        }
        // A failed upload sends no message, and the remaining files still upload.
        if (result is UploadResult.Success) {
            sendChatMessage(
                SendingImageMessage(
                    UUID.randomUUID().toString(),
                    SendingChatMessage.Status.PENDING,
                    result.imageUrl,
                    result.thumbnailUrl,
                )
            )
        }
        result
    }

    val (successes, failures) = results.partition { it is UploadResult.Success }

    if (failures.isEmpty()) {
        onUploadsFinished(successes.size)
    } else {
        val failedState = _state.value
        // One failure replaces the uploading state with the failed paths, but images already sent
        // are not withdrawn.
        _state.update { failedState.copy(mediaUploadState = ImageUploadState(failedFilePaths = failures.map { (it as UploadResult.Failure).filePath })) }
    }
}
