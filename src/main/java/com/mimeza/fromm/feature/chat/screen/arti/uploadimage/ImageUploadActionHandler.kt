/*
 * Turns each upload-image action into a state update or an emitted effect. Initializing seeds both
 * image lists, and sending checks file sizes. Crop clicks request the page's original image, crop
 * results replace the selected page's image, and page changes record the selection. Other actions
 * do nothing.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import java.io.File
import kotlinx.coroutines.flow.update

// State reducers build on the state read once before the update.
internal suspend fun ImageUploadViewModel.runAction(action: UploadImageAction) = when (action) {
    is InitializeAction -> {
        val current = state.value
        // Both lists start identical, so a page that is never cropped sends its original uri.
        state.update { current.copy(originalImages = action.uris, croppedImages = action.uris) }
    }
    is OnClickSend -> action.filePaths.map { File(it) }
        .withIndex()
        .filter {
            // File size in megabytes; pages above 50 MB are reported.
            val fileSize = it.value.length() / 1024f / 1024f
            // A 60 MB file gives 60f, which is above 50f, so its index is reported. A missing path
            // has length 0 and passes. Only when no index is reported is Exit emitted with all
            // paths.
            fileSize > 50f
        }
        .map { it.index }
        .takeIf { it.isNotEmpty() }
        ?.also { emitEffect(ExceedSize(ArrayList(it))) }
        ?: emitEffect(Exit(action.filePaths))
    is OnClickCrop -> state.value.originalImages
        .getOrNull(action.page)
        ?.also { emitEffect(OpenCropAction(uri = it)) }
        ?: Unit
    is ImageCroppedAction -> {
        val current = state.value
        state.update {
            current.copy(
                croppedImages = current.croppedImages.toMutableList().apply {
                    // selectedPage must be a valid index into croppedImages; otherwise the
                    // assignment throws.
                    this[current.selectedPage] = action.uri
                }
            )
        }
    }
    is OnPageChanged -> {
        val current = state.value
        state.update { current.copy(selectedPage = action.page) }
    }
    else -> Unit
}
