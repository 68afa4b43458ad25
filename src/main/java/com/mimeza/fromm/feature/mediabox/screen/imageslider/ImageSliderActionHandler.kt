/*
 * Turns each image slider action into state changes and one-shot effects on the view model.
 * Initialize loads the paged images and the nick, while selection and download events update
 * state. Permission answers lead to Download effects. The url to download comes from the action,
 * the pending url or the current item, and the pending url stays set until DownloadCompleted
 * clears it.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.mimeza.fromm.domain.chat.usecases.MessageListParam
import java.util.Date

/** 액션 → state 업데이트 / 효과. */
internal suspend fun ImageSliderViewModel.runAction(action: ImageSliderAction) {
    when (action) {
        is Initialize -> {
            val result = useCase.invoke(
                MessageListParam(
                    chatRoomId = action.chatRoomId,
                    hostChatRoomId = action.hostChatRoomId,
                    baseTime = Date(action.baseTime),
                    isDescending = action.isDescending
                )
            )
            // cachedIn keeps the loaded pages in the view model scope, so collectors share them
            // instead of loading the list again.
            val cached = result.images.cachedIn(viewModelScope)
            reduceState { it.copy(items = cached, nick = result.nick) }
        }
        OnCloseClicked -> emitEffect(Close)
        is OnMessageSelected -> {
            // Switching items clears the completed flag and the progress, so the last download's
            // status does not show on the new item.
            reduceState { it.copy(currentItem = action.message) }
            reduceState(ClearDownloadCompleted.instance)
            reduceState(ClearDownloadProgress.instance)
        }
        is OnDownloadClicked -> {
            val cur = state.value
            // A null url in the action falls back to the current item's url.
            val url = action.url ?: cur.currentUrl
            // From Android 11 (R) the download starts at once. Older versions store the url and
            // ask for storage permission first; the answer comes back as PermissionGranted or
            // PermissionRejected.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                emitEffect(Download(url, cur.mediaKind))
            } else {
                reduceState { it.copy(pendingDownloadUrl = url) }
                emitEffect(RequestStoragePermission)
            }
        }
        PermissionGranted -> {
            val cur = state.value
            // A pending url from the permission request wins over the current item.
            val url = if (cur.pendingDownloadUrl.isEmpty()) cur.currentUrl else cur.pendingDownloadUrl
            emitEffect(MediaAccessGranted(cur.mediaKind))
            emitEffect(Download(url, cur.mediaKind))
        }
        PermissionRejected -> emitEffect(ShowPermissionDenied.instance)
        is OnClickPlayVideo -> emitEffect(OpenVideoPlayer(action.url))
        is OnItemLoadingStateChanged -> reduceState { it.copy(showLoading = action.isLoading) }
        is DownloadProgressChanged -> reduceState { it.copy(downloadProgress = action.percent) }
        DownloadCompleted -> {
            reduceState(MarkDownloadCompleted.instance)
            reduceState(ClearDownloadProgress.instance)
            // Clearing the pending url makes a later PermissionGranted download the current item
            // again.
            reduceState { it.copy(pendingDownloadUrl = "") }
        }
    }
}
