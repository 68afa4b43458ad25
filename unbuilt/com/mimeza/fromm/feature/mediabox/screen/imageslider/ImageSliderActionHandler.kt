package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.mimeza.fromm.domain.chat.usecases.MessageListParam
import kotlinx.coroutines.flow.update
import java.util.Date

/** 액션 → state 업데이트 / 효과. */
internal suspend fun ImageSliderViewModel.runAction(action: ImageSliderAction) {
    when (action) {
        is ImageSliderAction.Initialize -> {
            val result = useCase.invoke(
                MessageListParam(
                    chatRoomId = action.chatRoomId,
                    hostChatRoomId = action.hostChatRoomId,
                    baseTime = Date(action.baseTime),
                    isDescending = action.isDescending
                )
            )
            // cachedIn keeps the paged images in viewModelScope, so later collectors share one
            // paging stream instead of loading it again.
            val cached = result.images.cachedIn(viewModelScope)
            state.update { it.copy(items = cached, nick = result.nick) }
        }

        is ImageSliderAction.OnCloseClicked -> emitEffect(ImageSliderEffect.Close)

        is ImageSliderAction.UserLevelSwitchMap -> {
            val cur = state.value
            val kind = cur.mediaKind()
            // A pending url from the permission request wins over the current item
            val url = if (cur.pendingDownloadUrl.isEmpty()) cur.currentUrl() else cur.pendingDownloadUrl
            emitEffect(ImageSliderEffect.Download(url, kind))
        }

        is ImageSliderAction.ComposableLifecycleHandler -> {
            emitEffect(ImageSliderEffect.StoragePermissionDenied)
        }

        is ImageSliderAction.OnMessageSelected -> {

            state.update { it.copy(currentItem = action.message ) }
            sendEvent(ItemChangedEvent)
        }

        is ImageSliderAction.OnDownloadClicked -> {
            val cur = state.value
            // A null url falls back to the item currently shown.
            val url = action.url ?: cur.currentUrl()
            val kind = cur.mediaKind()
            // From Android 11 (R) the download starts at once. Older versions store the url and
            // ask for storage permission first. The result comes back as UserLevelSwitchMap or
            // ComposableLifecycleHandler.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                emitEffect(ImageSliderEffect.Download(url, kind))
            } else {
                state.update { it.copy(pendingDownloadUrl = url) }
                emitEffect(ImageSliderEffect.RequestStoragePermission)
            }
        }

        is ImageSliderAction.OnClickPlayVideo -> {
            emitEffect(ImageSliderEffect.OpenVideoPlayer(action.url))
        }

        is ImageSliderAction.OnShareClicked -> emitEffect(ImageSliderEffect.Share)

        is ImageSliderAction.PermissionGranted -> {
            val cur = state.value
            sendEvent(GrantedEvent)
            emitEffect(ImageSliderEffect.MediaAccessGranted(cur.mediaKind()))
        }

        is ImageSliderAction.PermissionRejected -> {
            sendEvent(RejectedEvent)
            emitEffect(ImageSliderEffect.MediaAccessDenied)
        }

        is ImageSliderAction.OnMoreClicked -> emitEffect(ImageSliderEffect.ShowMore)

        is ImageSliderAction.OnItemLoadingStateChanged -> state.update { it.copy(showLoading = action.isLoading) }
        is ImageSliderAction.DownloadProgressChanged -> state.update { it.copy(downloadProgress = action.percent) }
    }
}
