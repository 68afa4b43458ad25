/*
 * Asks the screen to open the cropper for one image uri; it is an MVI marker rather than an
 * upload-image action.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.mimeza.fromm.core.architecture.mvi.MviMarker

data class OpenCropAction(
    val uri: String,
) : MviMarker {
    override fun toString() = "OpenCrop(uri=$uri)"
}
