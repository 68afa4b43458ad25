package com.mimeza.fromm.feature.inappweb.browser

import android.content.Context
import android.webkit.CookieManager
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
            // Only BrowserEffect values get here: close, a link that leaves the page, or a live room.
            viewModel.effect.filterIsInstance<BrowserEffect>().collect { effect ->
                when (effect) {
                    FinishBrowser -> onFinished()
                    is OpenBrowser -> onOpenBrowser(effect.url)
                    is OpenInAppBrowser -> onOpenInAppBrowser(effect.url)
                    is OpenLiveRoom -> onLiveJoin(effect.param)
                }
            }
        }
        scope.launch(Dispatchers.Main.immediate) {
            // Downloads the page asked for, sent with the page's cookies.
            viewModel.effect.collect(EffectFilterCollector(FlowCollector { effect ->
                when (effect) {
                    is DownloadAction -> download(effect.url, MediaKind.IMAGE)
                    // Every file of a batch is saved as an image.
                    is MultiDownload -> effect.urls.forEach { download(it, MediaKind.IMAGE) }
                }
            }))
        }

        val jsBridge = JsBridge(viewModel, events)

        webFeature.webView.run {
            // Page scripts must use the JavaScript name "Fromm" to reach jsBridge.
            addJavascriptInterface(jsBridge, "Fromm")
            webViewClient = BrowserWebViewClient(viewModel)
            webChromeClient = CustomWebChromeClient(launcher, context) {}
        }

        mediaPicker.run {
            // Picked media goes to the post composer; a failed pick is mapped to its event.
            onGranted = BrowserActionDispatcher(viewModel, 0)
            onCancel = BrowserActionDispatcher(viewModel, 1)
        }

        // OnLaunched is sent last, after the collectors are launched and the WebView and picker
        // callbacks are set.
        viewModel.send(OnLaunched(url))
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
