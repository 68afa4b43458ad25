/*
 * Turns each value it receives into at most one view model action, and kind decides how the value
 * is read. Kind 0 expects a crop result, kind 1 expects a page index to crop, and any other kind
 * expects the page index that became current. The casts throw ClassCastException when the value
 * does not match the kind.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.canhub.cropper.CropImageView

internal class CropResultCallback<T>(
    private val viewModel: ImageUploadViewModel,
    private val kind: Int,
) : (T) -> Unit {
    override fun invoke(value: T) {
        when (kind) {
            0 -> {
                val result = value as CropImageView.CropResult

                // Only a result with no error yields ImageCroppedAction; any other result
                // dispatches nothing.
                if (result.error == null) {
                    viewModel.action(ImageCroppedAction(uri = result.uriContent.toString()))
                }
            }

            1 -> {
                val page = value as Int

                viewModel.action(OnClickCrop(page))
            }

            else -> {
                // Every kind other than 0 and 1 ends up here, so an unknown kind is treated as a
                // page change.
                val page = value as Int

                viewModel.action(OnPageChanged(page))
            }
        }
    }
}
