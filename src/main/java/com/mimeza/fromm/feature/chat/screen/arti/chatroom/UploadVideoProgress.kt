package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.feature.chat.component.UploadingState
import kotlinx.coroutines.flow.update

/**
 * The progress value is passed through unchanged against a max of 1, and isImageBatch is false,
 * which marks a single video.
 */
internal suspend fun ArtiChatRoomViewModel.setVideoUploadProgress(progress: Int) {
    // The new state is built from the state current at the update
    state.update {
        it.copy(mediaUploadState = UploadingState(progress, 1, false))
    }
}
