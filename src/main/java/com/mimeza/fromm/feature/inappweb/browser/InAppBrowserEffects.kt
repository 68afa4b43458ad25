package com.mimeza.fromm.feature.inappweb.browser

import android.content.Context
import android.webkit.CookieManager
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.text.PlainText
import app.text.ResourceText
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.fan.ui.splash.BrowserWebViewClient
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import app.holder.EmojiMetadataRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import live.LiveParam

/**
 * Wires view-model effects, WebView clients, the JS bridge and media-picker callbacks. Call it
 * once per scope: each call launches more collectors and rebinds the WebView and picker.
 */
class InAppBrowserEffects(
    val viewModel: InAppBrowserViewModel,
    val webFeature: WebViewContainer,
    val events: PostBuilder,
    val launcher: EmojiMetadataRepo,
    val context: Context,
    val mediaPicker: MediaPickerLauncher,
    val url: String,
    val onFinished: () -> Unit,
    val onOpenBrowser: (String) -> Unit,
    val onOpenInAppBrowser: (String) -> Unit,
    val onLiveJoin: (LiveParam) -> Unit,
    val logCrash: (Throwable) -> Unit,
    val mediaRecorder: DownloadHelper,
    val keyboardController: SoftwareKeyboardController?,
    val bottomSheetState: BottomSheetController,
    val liveBottomSheetState: BottomSheetController,
    val showDialog: (DialogState) -> Unit,
    val showSnackBar: (String) -> Unit,
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // Each effect type is collected on the main dispatcher without redispatching.
        scope.launch(Dispatchers.Main.immediate) {
            // Every collector receives every effect. This filter passes only ErrorState, whose
            // throwable goes to the crash log.
            viewModel.effect.collect(ActionFilterCollector(FlowCollector { effect ->
                logCrash((effect as ErrorState).throwable)
            }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Only BrowserEffect values get here: close, an error, a link that leaves the page, or a live room.
            viewModel.effect.filterIsInstance<BrowserEffect>().collect { effect ->
                if (effect is ShowError) onError(effect.message)
                else handleBrowserEffect(effect, onFinished, onOpenBrowser, onOpenInAppBrowser, onLiveJoin)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // A picked video too long for a post is refused with a note.
            viewModel.effect.filterIsInstance<VideoRunningTimeExceeded>().collect {
                showSnackBar(context.getString(R.string.inappweb_video_running_time_exceeded))
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Downloads the page asked for, sent with the page's cookies, and the composer's pickers.
            viewModel.effect.collect(EffectFilterCollector(FlowCollector { effect ->
                when (effect) {
                    is DownloadAction -> download(effect.url, MediaKind.IMAGE)
                    // Every file of a batch is saved as an image.
                    is MultiDownload -> effect.urls.forEach { download(it, MediaKind.IMAGE) }
                    is OpenMultiImagePicker -> mediaPicker.launchImagePicker(effect.maxCount)
                    OpenVideoPicker -> mediaPicker.videoLauncher?.launch(
                        PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly).build()
                    )
                }
            }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<WebEffect>().collect {
                webFeature.webView.reload()
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // The composer's board and media sheets; opening the board sheet hides the keyboard.
            viewModel.effect.filterIsInstance<BrowserAction>().collect {
                handleBrowserAction(it, keyboardController, bottomSheetState, liveBottomSheetState)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Any SheetEffect hides the keyboard first, then both bottom sheets.
            viewModel.effect.filterIsInstance<SheetEffect>().collect {
                keyboardController?.hide()
                bottomSheetState.hide()
                liveBottomSheetState.hide()
            }
        }

        val jsBridge = JsBridge(viewModel, events)

        webFeature.webView.run {
            // Page scripts must use the JavaScript name "Fromm" to reach jsBridge.
            addJavascriptInterface(jsBridge, "Fromm")
            webViewClient = BrowserWebViewClient(viewModel)
            webChromeClient = CustomWebChromeClient(launcher, context, ViewModelEventDispatcher(viewModel, 0))
        }

        mediaPicker.run {
            // Picked media goes to the post composer; a failed pick is mapped to its event; while
            // picked images are resolved to files the loading spinner shows.
            onGranted = BrowserActionDispatcher(viewModel, 0)
            onCancel = BrowserActionDispatcher(viewModel, 1)
            onPicked = ViewModelEventDispatcher(viewModel, 1)
            onError = ViewModelEventDispatcher(viewModel, 2)
        }

        // OnLaunched is sent last, after the collectors are launched and the WebView and picker
        // callbacks are set.
        viewModel.send(OnLaunched(url))
    }

    /** A failure's message, in a dialog. */
    private fun onError(message: String) {
        showDialog(DialogCustomContent(title = ResourceText(R.string.error_title_common), body = PlainText(message), confirmText = ResourceText(R.string.button_ok)))
    }

    private fun download(url: String, kind: MediaKind) {
        val cookie = CookieManager.getInstance().getCookie(url)
        mediaRecorder.enqueueDownload(
            url = url,
            headers = if (cookie == null) emptyList() else listOf("Cookie" to cookie),
            kind = kind,
            onPreInit = {},
        )
    }
}
