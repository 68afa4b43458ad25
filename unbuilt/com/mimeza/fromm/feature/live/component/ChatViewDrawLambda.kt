/*
 * Builds a brush from the chat view size and registers a ContentOverlayDrawLambda with it through
 * onDrawWithContent. Variant 0 passes overlay variant 0, and any other variant passes 1, so both
 * reach the overlay's a()-then-draw path.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.ui.draw.CacheDrawScope

class ChatViewDrawLambda(private val chatViewSize: ChatViewSize, private val variant: Int) : (CacheDrawScope) -> Any {

    override fun invoke(drawScope: CacheDrawScope): Any {
        when (variant) {
            0 -> {
                val brush = chatViewBrush(chatViewSize)
                return drawScope.onDrawWithContent(ContentOverlayDrawLambda(brush, 0))
            }
            else -> {
                val brush = chatViewBrush(chatViewSize)
                return drawScope.onDrawWithContent(ContentOverlayDrawLambda(brush, 1))
            }
        }
    }
}
