/*
 * A WebViewClient whose behaviour is chosen by an integer mode, with target cast to the type that
 * mode expects. Mode 0 sends link loads to openUrl so they leave the WebView for outside apps.
 * Mode 1 hands non-web schemes to other apps and reports page start, finish and errors to a view
 * model. Mode 2 clears a Compose Boolean state when a page finishes, and mode 3 shows the
 * activity's WebView then. Any other mode keeps stock WebViewClient behaviour, and a target of the
 * wrong type throws ClassCastException at the first callback that casts it.
 */
package com.mimeza.fromm.fan.ui.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.ixvotor.webview.IxvoTorInAppWebViewActivity
import com.mimeza.fromm.feature.inappweb.browser.InAppBrowserViewModel
import com.mimeza.fromm.feature.inappweb.browser.PageFinished
import com.mimeza.fromm.feature.inappweb.browser.PageStarted
import com.mimeza.fromm.feature.inappweb.browser.ReceivedError
import java.net.URISyntaxException

// mode별 target 타입: 0 Context, 1 InAppBrowserViewModel, 2 MutableState<Boolean>, 3 IxvoTorInAppWebViewActivity
class BrowserWebViewClient(
    val mode: Int,
    val target: Any,
) : WebViewClient() {
    /**
     * Fixes mode 1, so a view model is always paired with the branch that casts target to
     * InAppBrowserViewModel.
     */
    constructor(viewModel: InAppBrowserViewModel) : this(1, viewModel)

    /**
     * String-based overload: only mode 0 intercepts here, and a null url returns false so the
     * WebView loads it itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean = when (mode) {
        0 -> openUrl(target as Context, url ?: return false)
        else -> super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * Returning true means this client consumed the navigation, and false lets the WebView load
     * the URL normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = when (mode) {
        0 -> openUrl(target as Context, request?.url?.toString() ?: return false)
        1 -> {
            val uri = request?.url
            when {
                // http(s) and javascript: URLs return false and stay in the WebView; only other
                // schemes are handed out.
                uri == null || view == null -> false
                URLUtil.isNetworkUrl(uri.toString()) -> false
                URLUtil.isJavaScriptUrl(uri.toString()) -> false
                uri.scheme == "intent" -> {
                    val context = view.context
                    val intent = try {
                        // URI_INTENT_SCHEME parses the intent: form, including any embedded
                        // package, into an Intent; a malformed string returns false so the WebView
                        // handles it.
                        Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)!!
                    } catch (e: URISyntaxException) {
                        return false
                    }
                    // Adding BROWSABLE and clearing component and selector leaves action, data and
                    // package to resolve the target, limited to activities that accept browsable
                    // intents.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    try {
                        context.startActivity(intent, null)
                    } catch (e: ActivityNotFoundException) {
                        // 대상 앱이 없으면 마켓의 해당 패키지 페이지로 이동
                        val fallbackUrl = intent.`package`?.takeUnless { it.isBlank() } ?: return false
                        // Reached only when the intent names a non-blank package; if no store app
                        // can open the details page either, the failure is swallowed.
                        try {
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, "market://details?id=$fallbackUrl".toUri()),
                                null,
                            )
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    }
                    // True even when neither the target app nor the store opened, so the WebView
                    // never tries to load the intent: URL.
                    true
                }

                else -> {
                    try {
                        // Other schemes, for example mailto: or tel:, go to whatever app handles
                        // ACTION_VIEW; any failure returns false so the WebView tries instead.
                        view.context.startActivity(Intent(Intent.ACTION_VIEW, uri), null)
                        true
                    } catch (e: Exception) {
                        false
                    }
                }
            }
        }
        else -> super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Every branch calls super first, then notifies its target after each finished page.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                super.onPageFinished(view, url)
                (target as InAppBrowserViewModel).onEvent(PageFinished)
            }
            2 -> {
                super.onPageFinished(view, url)
                // Writes false on each finished page, so Compose readers of this state recompose.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
            }
            // Shows the activity's WebView after the first finished load; later loads leave it
            // visible.
            3 -> {
                super.onPageFinished(view, url)
                (target as IxvoTorInAppWebViewActivity).webView.isVisible = true
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Only mode 1 reports page starts, pairing with the PageFinished event sent from
     * onPageFinished.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                (target as InAppBrowserViewModel).onEvent(PageStarted)
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Null fields get fallbacks: a missing error gives code 0 and description "null", a missing
     * request gives url "null" and isForMainFrame false, since toString on a null value yields
     * "null".
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            1 -> {
                super.onReceivedError(view, request, error)
                (target as InAppBrowserViewModel).onEvent(
                    ReceivedError(
                        errorCode = error?.errorCode ?: 0,
                        description = error?.description.toString(),
                        url = request?.url.toString(),
                        isForMainFrame = request?.isForMainFrame ?: false,
                    ),
                )
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    companion object {
        // 커스텀 스킴은 url 파라미터를, http(s)는 주소 그대로 외부 앱으로 연다
        @JvmStatic
        fun openUrl(context: Context, url: String): Boolean = when {
            // For this custom scheme only the url query parameter is opened; an empty or missing
            // parameter opens nothing but still returns true, so the WebView never loads the
            // scheme itself.
            url.startsWith("eehebe://webview") -> {
                url.toUri().getQueryParameter("url")
                    ?.takeIf(String::isNotEmpty)
                    ?.let { context.startActivity(Intent(Intent.ACTION_VIEW, it.toUri())) }
                true
            }
            // Web links open in an outside app rather than this WebView; any other scheme returns
            // false and loads in place.
            url.startsWith("http://") || url.startsWith("https://") -> {
                context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                true
            }
            else -> false
        }
    }
}
