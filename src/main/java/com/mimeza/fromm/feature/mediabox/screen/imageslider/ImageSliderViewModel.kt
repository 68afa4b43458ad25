/*
 * Runs the image slider's actions, each in a coroutine in the view model's scope, which updates
 * ImageSliderState and emits one-shot effects for the screen to collect.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import app.chat.message.ChatMessage3
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.domain.chat.usecases.LoadChatImageSliderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

/**
 * Until Initialize is handled, items is an empty flow, so the pager has no pages.
 */
@HiltViewModel
class ImageSliderViewModel @Inject constructor(
    internal val useCase: LoadChatImageSliderUseCase,
) : BaseViewModel<ImageSliderState, ImageSliderAction, ImageSliderEffect>(
    ImageSliderState(
        nick = "",
        items = flowOf(),
        currentItem = null,
        showLoading = false,
        pendingDownloadUrl = "",
        downloadProgress = null,
        downloadCompleted = false,
    )
) {
    override fun action(action: ImageSliderAction) {
        // Returns before the action is handled; state and effects change later, in the launched
        // coroutine.
        launchInViewModelScope { runAction(action) }
    }

    /**
     * Every error hides the loading indicator and maps to the same ShowError effect.
     */
    override suspend fun handleException(throwable: Throwable) {
        // Loading is cleared before the effect goes out, so the full-screen loader is hidden by
        // the time the snackbar shows.
        reduceState { it.copy(showLoading = false) }
        emitEffect(ShowError)
    }
}

data object OnCloseClicked : ImageSliderAction

data class OnMessageSelected(val message: ChatMessage3?) : ImageSliderAction

/** A null url downloads the item shown. */
data class OnDownloadClicked(val url: String?) : ImageSliderAction

data object PermissionGranted : ImageSliderAction

data object PermissionRejected : ImageSliderAction

/**
 * The screen sends this only when the finished download is for the page still shown.
 */
data object DownloadCompleted : ImageSliderAction

data object Close : ImageSliderNavEffect

data object RequestStoragePermission : ImageSliderNavEffect

data object ShowError : ImageSliderUiEffect

data class MediaAccessGranted(val kind: MediaKind) : ImageSliderSideEffect
