/*
 * Maps one item's percent progress to overall batch progress and writes it to state, only ever
 * raising it and only while an upload is underway.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.feature.chat.component.UploadingState
import kotlinx.coroutines.flow.update

private suspend fun ArtiChatRoomViewModel.updateProgressInlined(
    itemSize: Int,
    progress: Int,
    index: Int,
) {
    val currentUploadProgress = (state.value.mediaUploadState as? UploadingState) ?: return
    // Current item's share of the progress plus the share of the items before it
    val newProgress =
        progress / itemSize + ((1.0 / itemSize) * 100 * index)
    if (newProgress <= currentUploadProgress.progress) {
        return
    }
    val uploading = UploadingState(
        newProgress.toInt(),
        currentUploadProgress.itemSize,
        currentUploadProgress.isImage,
    )
    state.update {
        val latest = it.mediaUploadState as? UploadingState
        // Rechecked on the latest state, since it may change after the first read.
        if (latest == null || newProgress <= latest.progress) {
            it
        } else {
            it.copy(
                mediaUploadState = uploading,
            )
        }
    }
}
