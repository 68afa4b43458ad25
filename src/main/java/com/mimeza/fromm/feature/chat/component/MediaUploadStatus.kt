package com.mimeza.fromm.feature.chat.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/**
 * The room's upload status, drawn by [StatusPanel]: the files going up and how far, the failed
 * ones with retry and close, and the count sent, which goes away by itself after a moment.
 */
@Composable
fun MediaUploadStatus(
    modifier: Modifier,
    state: MediaUploadState,
    onClickCancel: () -> Unit,
    onClickRetry: () -> Unit,
    onClickDismiss: () -> Unit,
) {
    val panel = when (state) {
        is UploadingState -> UploadState.InProgress(state.itemSize, if (state.itemSize == 0) 0 else state.progress * 100 / state.itemSize)
        is ImageUploadState -> UploadState.FailedMultiple(state.filePaths.toList())
        is CompletedUploadState -> if (state.itemSize == 0) UploadState.Idle else UploadState.Completed(state.itemSize)
        else -> UploadState.Idle
    }
    if (panel is UploadState.Completed) {
        LaunchedEffect(state) {
            delay(2_000L)
            onClickDismiss()
        }
    }
    StatusPanel(modifier, panel, onClickRetry, onClickCancel, onClickDismiss)
}
