/*
 * Holds the upload screen's state, starting with empty lists on page 0, and runs each
 * UploadImageAction in its own coroutine, turning failures into effects.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.BaseViewModel
import com.mimeza.fromm.core.architecture.mvi.MviAction
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.mimeza.fromm.core.model.exceptions.AppException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ImageUploadViewModel :
    BaseViewModel<ImageUploadState, UploadImageAction, MviMarker>(
        ImageUploadState(
            originalImages = emptyList(),
            croppedImages = emptyList(),
            selectedPage = 0,
        )
    ) {
    override fun handleIntent(intent: MviAction) {
        // Any intent that is not an UploadImageAction throws ClassCastException here.
        action(intent as UploadImageAction)
    }

    override suspend fun handleException(throwable: Throwable) {
        // Authorization failures get their own effect; every other throwable falls back to the
        // generic error.
        when (throwable) {
            is AppException.AuthorizationFailed -> emitEffect(AuthorizationFailedAction)
            else -> emitEffect(ShowErrorAction)
        }
    }

    override fun action(action: UploadImageAction) {
        // viewModelScope is cancelled when the view model is cleared, which stops any action still
        // running.
        viewModelScope.launch(exceptionHandler) {
            runAction(action)
        }
    }
}

/** The generic error dialog. */
data object ShowErrorAction : UploadImageEffect

/** The session ended: the app opens sign-in. */
data object AuthorizationFailedAction : UploadImageEvent

