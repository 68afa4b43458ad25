/*
 * Applies a share effect to the container's web view: it steps back in history, reloads, or builds
 * a named page script with JavascriptUtils and evaluates it. Only the dimension request reads the
 * script's result; every other script's return value is discarded because its callback is null.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.content.Context
import androidx.navigation.compose.s_2
import com.mimeza.fromm.core.platform.web.JavascriptUtils
import com.mimeza.fromm.core.platform.web.WebHolder
import com.mimeza.fromm.feature.inappweb.BooleanValueCallback
import com.mimeza.fromm.feature.inappweb.WebViewContainer

/**
 * Handles web view navigation and page script effects
 */
private fun handleShareEffect(
    effect: ShareEffect,
    webViewContainer: WebViewContainer,
    context: Context,
) {
    when (effect) {
        GoBack -> {
            val webView = webViewContainer.webView
            // With no back history the effect does nothing, so the page stays where it is.
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }

        PlaybackAction -> webViewContainer.webView.reload()

        is PostType -> { // calls the page's script to refresh the post
            // When effect.type.j() is null, WebHolder is passed as the last argument instead, and
            // the cast of effect.type.a to String throws if it holds any other type.
            val createPostScript =
                JavascriptUtils.buildScript(
                    "refreshPost",
                    effect.type.a as String,
                    effect.type.j() ?: WebHolder,
                )

            webViewContainer.webView.evaluateJavascript(createPostScript, null)
        }

        is EditPost -> { // calls the page's script to refresh the edited post
            val editPostScript =
                JavascriptUtils.buildScript(
                    "refreshEditPost",
                    effect.type.a as String,
                    effect.postId,
                    effect.content,
                    "",
                    effect.type.j() ?: WebHolder,
                    effect.media,
                )

            webViewContainer.webView.evaluateJavascript(editPostScript, null)
        }

        is RequestVideoDimension -> {
            val dimensionScript = JavascriptUtils.buildScript("getVideoDimension")
            // Unlike the other scripts, this one returns its result through a BooleanValueCallback
            // built from the context.
            webViewContainer.webView.evaluateJavascript(
                dimensionScript,
                BooleanValueCallback(s_2(context, 1))
            )
        }
    }
}
