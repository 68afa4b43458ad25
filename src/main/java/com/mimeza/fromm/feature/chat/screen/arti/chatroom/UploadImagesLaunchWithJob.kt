/*
 * Uploads a list of image files one by one, sending each successful upload right away as a pending
 * image message while the state shows a file counter. When all are done it either reports the
 * success count or stores the failed paths for the screen.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.lifecycle.viewModelScope
import app.chat.message.ImageMessage as SendingImageMessage
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import com.mimeza.fromm.feature.chat.component.ImageUploadState
import com.mimeza.fromm.feature.chat.component.UploadingState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

internal suspend fun ArtiChatRoomViewModel.uploadImagesWithJob(filePaths: List<String>) {
    val total = filePaths.size
    // The new state is built from the current state inside the update
    state.update {
        it.copy(mediaUploadState = UploadingState(0, total, true))
    }

    // Images are uploaded one after another; each successful upload is sent right away as a pending message
    val results = filePaths.mapIndexed { index, filePath: String ->
        val result = uploadImage(filePath) { progress: Float ->
            val current = index + 1
            // Shows the 1-based position of the file being uploaded, e.g. 2 of 3 while the second
            // file uploads.
            viewModelScope.launch {
                state.update {
                    it.copy(mediaUploadState = UploadingState(current, total, true))
                }
            }
        }
        if (result is Success) {
            sendChatMessage(
                SendingImageMessage(
                    UUID.randomUUID().toString(),
                    SendingChatMessage.Status.PENDING,
                    result.original,
                    result.thumbnail,
                )
            )
        }
        result
    }

    val (successes, failures) = results.partition { it is Success }

    // Finishing is reported only when no upload failed.
    if (failures.isEmpty()) {
        onUploadsFinished(successes.size)
    } else {
        // Images already sent stay sent; e.g. if the second of three fails, only its path is kept
        // here.
        state.update { current -> current.copy(mediaUploadState = ImageUploadState(ArrayList(failures.map { (it as Failure).filePath }))) }
    }
}
