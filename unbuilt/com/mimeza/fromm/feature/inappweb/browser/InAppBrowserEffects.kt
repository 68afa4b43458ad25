package com.mimeza.fromm.feature.inappweb.browser

import android.content.Context
import androidx.compose.ui.platform.M0_2
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.fan.ui.splash.BrowserWebViewClient
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.util.InAppWebUtils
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
 * once per scope: each call launches seven more collectors and rebinds the WebView and picker.
 */
class InAppBrowserEffects(
    val viewModel: InAppBrowserViewModel,
    val webFeature: WebViewContainer,
    val events: PostBuilder,
    val launcher: EmojiMetadataRepo,
    val context: Context,
    val mediaPicker: MediaPickerLauncher,
    val channelId: String,
    val onUrlOpen: (String) -> Unit,
    val onFinished: () -> Unit,
    val onError: (String) -> Unit,
    val onLiveJoin: (LiveParam) -> Unit,
    val onMediaPicked: (InAppWebUtils) -> Unit,
    val mediaRecorder: DownloadHelper,
    val onCreateLive: (CreateLiveRoom) -> Unit,
    val onUpload: (CreateLiveRoom) -> Unit,
    val keyboardController: M0_2,
    val bottomSheetState: BottomSheetController,
    val liveBottomSheetState: BottomSheetController,
) : Function1<CoroutineScope, Unit> {
    override fun invoke(scope: CoroutineScope) {
        // Each effect type is collected on the main dispatcher without redispatching.
        scope.launch(Dispatchers.Main.immediate) {
            // Every collector receives every effect. This filter passes only ErrorState, whose url
            // goes to onUrlOpen.
            viewModel.effect.collect(ActionFilterCollector(FlowCollector { effect ->
                onUrlOpen((effect as ErrorState).url)
            }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Only BrowserEffect values get here. The when handles Close, ShowError, JoinLive and
            // PickMedia.
            viewModel.effect.collect(EventFilterCollector(FlowCollector { effect ->
                when (val browserEffect = effect as BrowserEffect) {
                    is BrowserEffect.Close -> onFinished()
                    is BrowserEffect.ShowError -> onError(browserEffect.message)
                    is BrowserEffect.JoinLive -> onLiveJoin(browserEffect.param)
                    is BrowserEffect.PickMedia -> onMediaPicked(browserEffect.mediaType)
                }
            }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Each PickerEffect opens the picker for its media type, passing mediaRecorder.
            viewModel.effect.collect(EffectFilterCollector(FlowCollector { effect ->
                mediaPicker.launch((effect as PickerEffect).mediaType, mediaRecorder)
            }))
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<WebEffect>().collect {
                webFeature.webView.reload()
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<LiveEffect>().collect {
                onCreateLive(it.room)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            viewModel.effect.filterIsInstance<UploadEffect>().collect {
                onUpload(it.room)
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Any SheetEffect hides the keyboard first, then both bottom sheets.
            viewModel.effect.filterIsInstance<SheetEffect>().collect {
                keyboardController.hide()
                bottomSheetState.hide()
                liveBottomSheetState.hide()
            }
        }

        val jsBridge = JsBridge(viewModel, events)

        webFeature.webView.run {
            // Page scripts must use the JavaScript name "Fromm" to reach jsBridge.
            addJavascriptInterface(jsBridge, "Fromm")
            webViewClient = BrowserWebViewClient(viewModel)
            webChromeClient = BrowserChromeClient(launcher, context, ViewModelEventDispatcher(viewModel, 0))
        }

        mediaPicker.run {
            // The integer picks the event: 0 sends MediaPicked and 1 maps a picker failure.
            onPicked = BrowserActionDispatcher(viewModel, 0)
            onFail = BrowserActionDispatcher(viewModel, 1)
            onCancel = ViewModelEventDispatcher(viewModel, 1)
            onError = ViewModelEventDispatcher(viewModel, 2)
        }

        // Initialize is sent last, after the collectors are launched and the WebView and picker
        // callbacks are set.
        viewModel.send(Initialize(channelId))

    }
}
