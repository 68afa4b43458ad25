/*
 * Packs many small lambdas into one function object: the kind passed to the constructor picks the
 * body that invoke runs, and that body casts the Any? argument to the type it needs, so a wrong
 * argument fails there with ClassCastException. Some bodies build more instances, as kind 1 does
 * with kind 2.
 */
package com.mimeza.fromm.feature.inappweb.util

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.t_2
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import com.google.crypto.tink.shaded.protobuf.Utf8Processor
import com.mimeza.fromm.feature.live.component.LiveComponentDefaults

/**
 * 여러 람다를 하나로 모은 함수 객체.
 *
 * @property kind 실행할 람다 본문을 고르는 값
 */
@Suppress("UNCHECKED_CAST")
class LambdaSwitch(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Only checks that the argument is a ChannelMediaPicker.Fail, then returns Unit.
            0 -> {
                p1 as ChannelMediaPicker.Fail
                return Unit
            }

            // Registers kind 2 as the content draw block, so drawing runs the case below.
            1 -> return (p1 as CacheDrawScope).onDrawWithContent(
                LambdaSwitch(2) as ContentDrawScope.() -> Unit
            )

            2 -> {
                K.e_2.U(p1 as ContentDrawScope, LiveComponentDefaults.fill, 0L, 0L, 0.0f, null, 126)
                return Unit
            }

            // A null string is rendered as the text "null" after the bullet.
            3 -> return "\u318d${p1 as String?}"
            // Two-digit lowercase hex: byte 10 gives 0a and byte -1 gives ff.
            4 -> return "%02x".format(p1 as Byte)
            5 -> {
                val context = p1 as Context
                // Builds a full-width WebView whose height follows its content; the plain
                // WebViewClient keeps link navigation inside the view, and overview mode with a
                // wide viewport fits the page to the screen width.
                val view = WebView(context)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.webViewClient = WebViewClient()
                view.settings.loadWithOverviewMode = true
                view.settings.useWideViewPort = true
                view.settings.cacheMode = WebSettings.LOAD_DEFAULT
                // The user agent carries the OS release and device model on each request.
                view.settings.userAgentString =
                    "Fromm(fan-1.2.5;android;${Build.VERSION.RELEASE};${Build.MODEL})"
                view.clipToOutline = true
                return view
            }

            // Optional string route arguments: the empty default lets navigation leave them out.
            6, 10, 11, 12 -> {
                with(p1 as NavArgumentBuilder) {
                    type = NavType.StringType
                    defaultValue = ""
                }
                return Unit
            }

            // String arguments with no default, so the route must supply them.
            7, 8, 9, 19, 20 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }

            // Makes the item span every column of its grid row.
            13, 14, 15 -> return with(p1 as LazyGridItemSpanScope) { GridItemSpan(maxLineSpan) }
            16 -> return (p1 as p6.r_2).a
            17, 24 -> {
                p1 as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }

            18, 25 -> {
                p1 as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }

            // Kinds 21 and 22 hand tween() and the identity mapping of kind 23 to t_2, so the
            // offset passed in is used unchanged.
            21 -> {
                p1 as AnimatedContentTransitionScope<*>
                return t_2.c(tween(), LambdaSwitch(23) as (Int) -> Int)
            }

            22 -> {
                p1 as AnimatedContentTransitionScope<*>
                return t_2.g(tween(), LambdaSwitch(23) as (Int) -> Int)
            }

            23 -> return p1 as Int
            26 -> {
                p1 as AnimatedContentTransitionScope<*>
                return Utf8Processor.I()
            }

            27 -> {
                p1 as AnimatedContentTransitionScope<*>
                return Utf8Processor.K()
            }

            28 -> return (p1 as mb.e_2).b()
            else -> {
                // Any other kind, negatives included, unwraps one ContextWrapper layer and returns
                // null for a context that is not a wrapper.
                val context = p1 as Context
                if (context is ContextWrapper) {
                    return context.baseContext
                }
                return null
            }
        }
    }
}
