package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import cookie.CookieStore
import mediatype.VideoMediaType
import app.ui.support.ComposeHelpers

/**
 * Handles download and media picker effects
 */
private fun handlePickerEffect(
    effect: PickerEffect,
    downloadHelper: DownloadHelper,
    mediaPicker: MediaPickerLauncher,
    viewModel: InAppBrowserViewModel,
    showDialog: (DialogState) -> Unit,
) {
    when (effect) {
        is DownloadAction -> {
            // Single file download with cookies
            val cookies = listOf("Cookie" to CookieStore.cookie)
            // Both download paths read CookieStore.cookie when the effect is handled and send it
            // as a single Cookie pair.
            downloadHelper.enqueueDownload(
                url = effect.url,
                cookies = cookies,
                onSuccess = { viewModel.navigateTo(BrowserEvent.DownloadSuccess) },
            )
        }

        is MultiDownload -> {
            // Batch download with cookies
            val cookies = listOf("Cookie" to CookieStore.cookie)
            // One download is enqueued per url, all sharing one cookie list. An empty list
            // enqueues nothing. Each success reports a download success, and failures are ignored.
            effect.urls.forEach { url ->
                downloadHelper.enqueueDownload(
                    url = url,
                    cookies = cookies,
                    mediaKind = MediaKind.IMAGE, // Force as image media kind
                    onSuccess = { viewModel.navigateTo(BrowserEvent.DownloadSuccess) },
                    onFail = { },
                    onComplete = { },
                )
            }
        }

        is OpenMultiImagePicker -> {
            // Launch failures are caught and shown as the unknown-error dialog instead of
            // propagating.
            runCatching {
                mediaPicker.launchImagePicker(effect.maxCount)
            }.onFailure {
                showDialog(DialogUnknownErrorContent())
            }
        }

        OpenVideoPicker -> {
            runCatching {
                // When videoLauncher is null, nothing launches and no dialog is shown.
                mediaPicker.videoLauncher?.launch(
                    ComposeHelpers.buildPickVisualMediaRequest(
                        mediaType = VideoMediaType,
                    )
                )
            }.onFailure {
                showDialog(DialogUnknownErrorContent())
            }
        }
    }
}
