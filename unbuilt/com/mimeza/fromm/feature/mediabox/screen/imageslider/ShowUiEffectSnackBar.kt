/*
 * Chooses the snackbar text for a UI error effect, covering link, network, unknown and download
 * failures, and passes it to showSnackBar.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import android.content.Context
import com.mimeza.fromm.core.platform.media.MediaKind

internal fun showUiEffectSnackBar(
    effect: ImageSliderUiEffect,
    context: Context,
    showSnackBar: (String) -> Unit
) {
    val text = when (effect) {
        ProxyError -> context.getString(R.string.link_error)
        is Download -> when (effect.kind) {
            // Only MediaKind.IMAGE gets the image wording; every other kind falls through to the
            // video failure text.
            MediaKind.IMAGE ->
                context.getString(R.string.download_image_failed)
            else -> context.getString(R.string.download_video_failed)
        }
        NetworkError -> context.getString(R.string.download_network_error)
        UnknownError -> context.getString(R.string.download_unknown_error)
    }
    showSnackBar(text)
}
