/*
 * Carries the uri of a successfully cropped image to the reducer.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

data class ImageCroppedAction(
    val uri: String,
) : UploadImageAction {
    override fun toString() = "ImageCropped(uri=$uri)"
}
