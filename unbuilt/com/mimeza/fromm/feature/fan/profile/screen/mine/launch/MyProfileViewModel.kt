package com.mimeza.fromm.feature.fan.profile.screen.mine.launch

import androidx.core.view.D_2
import androidx.lifecycle.viewModelScope
import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.model.exceptions.AppException
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.domain.fan.usecases.user.UpdateUserProfileUseCase
import com.mimeza.fromm.domain.media.repositories.UploadRepository.UploadTarget
import mediamodel.UploadRequest
import mediamodel.UploadedResource
import mediausecases.UploadMediaUseCase
import kotlinx.coroutines.async

class MyProfileViewModel(
    private val savedStateHandle: D_2,
    private val mediaRepository: UploadMediaUseCase,
    private val userUseCase: UpdateUserProfileUseCase,
    private val imageManager: ImageCompressor
) : BaseViewModel<MyProfileState>(initialState = MyProfileState.initialState) {
    override suspend fun onHandleException(throwable: Throwable) {
        // Loading is cleared first so that no error path leaves the spinner showing.
        reduceState { state -> state.copy(isLoading = false) }

        when (throwable) {
            is AppException.AuthorizationFailed -> sideEffect(ForceToLogout)

            is AppException -> {
                // 系統防呆：當錯誤物件是 AppException，但沒有錯誤訊息表述時，報錯
                val message = throwable.message
                // An AppException with a null or empty message falls back to the generic error
                // notice.
                if (!message.isNullOrEmpty()) {
                    sideEffect(ShowCommonError(message))
                }
                else {
                    sideEffect(NotifyCommonError)
                }
            }
            else -> sideEffect(NotifyCommonError)
        }
    }

    override fun handleIntent(intent: MviAction) {
        // Only ProfileLaunchIntent is accepted; any other MviAction makes this cast throw.
        action(intent as ProfileLaunchIntent)
    }

    fun action(action: ProfileLaunchIntent) {
        launchInViewModelScope {
            when (action) {
                is ProfileLaunchAction.PageProcessing -> handleProfileMode()
                else -> Unit
            }
        }
    }

    private suspend fun handleProfileMode() {
        val currentState = state.value
        with(currentState.mode) {
            if (this is MyProfileEdit) {
                // Order matters: unsaved overrides always prompt first, even in edit mode; with
                // none, edit mode saves; otherwise the view returns to the original profile.
                when {
                    // 場景編輯有任何異動需要問答
                    this.hasOverrides() -> sideEffect(ShowUpdateEffect)
                    // 場景編輯沒有任何異動需要問答，直接存檔或離開
                    currentState.editMode -> sideEffect(SaveProfileAction)
                    else -> reduceState { state -> state.copy(mode = MyProfileView(this@with.origin), editMode = false) }
                }
            }
        }
    }

    // Profile images are compressed and uploaded as original and thumbnail; any other image is uploaded as-is.
    private suspend fun uploadImage(path: String, width: Int, height: Int, type: String) {
        when (type) {
            "Profile" -> {
                // Both the original and the thumbnail must be present; the non-null assertions
                // throw if the compressor returns null for either.
                val images = imageManager.compressImage(path, 512.0, 512.0)
                val origin = images.first!!
                val thumbnail = images.second!!

                // Original and thumbnail are uploaded concurrently
                val originResultDeferred = viewModelScope.async {
                    mediaRepository.uploadRepository.upload(
                        UploadTarget.FROMM,
                        UploadRequest(origin.path, origin.width, origin.height),
                        null
                    )
                }
                val thumbnailResultDeferred = viewModelScope.async {
                    mediaRepository.uploadRepository.upload(
                        UploadTarget.FROMM,
                        UploadRequest(thumbnail.path, thumbnail.width, thumbnail.height),
                        null
                    )
                }

                // Both uploads are awaited before the state changes, so the two URLs are written
                // together in one update.
                val originResult = originResultDeferred.await()
                val thumbnailResult = thumbnailResultDeferred.await()
                // A result other than UploadedResource.Image makes this cast throw.
                val originUrl = (originResult as UploadedResource.Image).url
                val thumbnailUrl = (thumbnailResult as UploadedResource.Image).url

                reduceState { state ->
                    val mode = state.mode
                    // If the mode has left edit while the upload ran, the state stays as it was
                    // and the URLs are not kept.
                    when (mode) {
                        is MyProfileEdit -> state.copy(
                            mode = mode.copy(
                                profileUrl = originUrl,
                                profileThumbnailUrl = thumbnailUrl
                            )
                        )
                        else -> state
                    }
                }
            }
            else -> {
                // The path and size are sent as given, with no compression.
                val result = mediaRepository.uploadRepository.upload(
                    UploadTarget.FROMM,
                    UploadRequest(path, width, height),
                    null
                )
                val url = (result as UploadedResource.Image).url

                // Every non-Profile type is stored as the background URL.
                reduceState { state ->
                    val mode = state.mode
                    when (mode) {
                        is MyProfileEdit -> state.copy(
                            mode = mode.copy(backgroundUrl = url)
                        )
                        else -> state
                    }
                }
            }
        }
    }
}
