/*
 * Carries out a navigation effect. A Download effect starts a DownloadHelper download with the
 * effect's URL and kind. RequestStoragePermission launches the system prompt for
 * WRITE_EXTERNAL_STORAGE.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import com.mimeza.fromm.core.platform.media.DownloadHelper
import app.compose.util.ComposeScreens

internal fun handleDownloadEffect(
    effect: ImageSliderNavEffect,
    downloadHelper: DownloadHelper,
    requestPermissionLauncher: ManagedActivityResultLauncher<String, *>,
    viewModel: ImageSliderViewModel
) {
    when (effect) {
        is ImageSliderNavEffect.Download -> {
            // The download sends one Cookie header whose value is read from
            // ComposeScreens.textBuffer.
            val auth = listOf("Cookie" to ComposeScreens.textBuffer)
            // Results go back to the view model: success and media-store failure through
            // ImageSliderActionDispatcher, and network, HTTP and generic failures through
            // ImageSliderCallback, each with its own number.
            downloadHelper.startDownload(
                url = effect.url,
                authentication = auth,
                kind = effect.kind,
                onSuccess = ImageSliderActionDispatcher(viewModel, 2),
                onFailedToSaveMediaStore = ImageSliderActionDispatcher(viewModel, 3),
                onNetworkFailure = ImageSliderCallback(viewModel, 5),
                onHttpFailure = ImageSliderCallback(viewModel, 6),
                onGenericFailure = ImageSliderCallback(viewModel, 7)
            )
        }
        ImageSliderNavEffect.RequestStoragePermission -> requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
