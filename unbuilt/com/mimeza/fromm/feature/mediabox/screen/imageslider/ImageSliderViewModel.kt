package com.mimeza.fromm.feature.mediabox.screen.imageslider

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.domain.chat.usecases.LoadChatImageSliderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf

@HiltViewModel
class ImageSliderViewModel @Inject constructor(
    private val loadChatImageSliderUseCase: LoadChatImageSliderUseCase,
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
        launchInViewModelScope {
            when (action) {
                is ImageSliderAction.LoadImageSlider -> updateState {
                    // cachedIn(viewModelScope) keeps loaded pages in the view model, so collecting
                    // the flow again does not restart loading.
                    copy(
                        nick = action.nick.orEmpty(),
                        items = loadChatImageSliderUseCase(action.hostChatRoomId, action.messageId, action.isHost)
                            .cachedIn(viewModelScope),
                    )
                }
                is ImageSliderAction.Play -> updateState { copy(currentItem = action.item) }
                is ImageSliderAction.ShowLoading -> updateState { copy(showLoading = action.show) }
                is ImageSliderAction.Download -> {
                    // A null URL, sent from the empty-list dialog, falls back to the current
                    // item's URL.
                    val url = action.url ?: state.value.currentUrl
                    updateState { copy(pendingDownloadUrl = url) }
                    // The URL is stored before permission is requested. Permission and Retry read
                    // it back from state.
                    emitEffect(ImageSliderEffect.RequestPermission)
                }
                is ImageSliderAction.Permission -> {
                    if (action.granted) {
                        emitEffect(ImageSliderEffect.Download(state.value.pendingDownloadUrl))
                    } else {
                        emitEffect(ImageSliderEffect.ShowError)
                    }
                }
                is ImageSliderAction.Retry -> emitEffect(ImageSliderEffect.Download(state.value.pendingDownloadUrl))
                is ImageSliderAction.Back -> emitEffect(ImageSliderEffect.NavigateBack)
                else -> Unit
            }
        }
    }

    /**
     * Every error maps to the same ShowError effect and leaves state unchanged.
     */
    override suspend fun handleError(e: Throwable) {
        emitEffect(ImageSliderEffect.ShowError)
    }
}
