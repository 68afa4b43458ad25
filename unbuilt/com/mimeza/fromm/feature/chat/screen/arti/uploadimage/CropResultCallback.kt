package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import com.canhub.cropper.p_2

/**
 * kind picks the handling: 0 is a crop result, 1 a crop click, anything else a page change.
 */
private class CropResultCallback<T>(
    private val viewModel: ImageUploadViewModel,
    private val kind: Int,
) : (T) -> Unit {
    override fun invoke(value: T) {
        when (kind) {
            0 -> {
                val result = value as p_2

                // Only a result whose c is null yields ImageCroppedAction; any other result
                // dispatches nothing.
                if (result.c == null) {
                    viewModel.processAction(ImageCroppedAction(uri = result.b.toString()))
                }
            }

            1 -> {
                val page = value as Int

                viewModel.processAction(OnClickCrop(page = page))
            }

            else -> {
                val page = value as Int

                viewModel.processAction(OnPageChanged(page = page))
            }
        }
    }
}
