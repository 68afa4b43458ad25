/*
 * Provides one callback object for two Compose uses, chosen by which public constructor is called.
 * One use mirrors Coil image load states into an error flag and a callback. The other builds a
 * lazy list of subscription tickets.
 */
package com.mimeza.fromm.feature.mediabox.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import coil3.compose.AsyncImagePainter
import com.mimeza.fromm.feature.inappweb.util.LambdaSwitch
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionItem
import com.mimeza.fromm.feature.wxstore.screen.subscribe.SubscriptionManageState

class ImageSliderLambda private constructor(
    val mode: Int,
    val imageError: MutableState<Any?>,
    val onImageError: (Any?) -> Any?,
) : (Any?) -> Unit {

    /**
     * Argument order selects the mode: passing the state first gives mode 1, the list builder,
     * while passing the callback first gives mode 0.
     */
    constructor(imageError: MutableState<Any?>, onImageError: (Any?) -> Any?) : this(1, imageError, onImageError)

    constructor(onImageError: (Any?) -> Any?, imageError: MutableState<Any?>) : this(0, imageError, onImageError)

    override fun invoke(p: Any?) {
        when (mode) {
            // Mirrors the image load state: error flag in the state, loading flag through the callback.
            0 -> {
                when (p as AsyncImagePainter.State) {
                    // Empty changes nothing, so the flag and the callback keep their previous
                    // values.
                    AsyncImagePainter.State.Empty -> {}
                    is AsyncImagePainter.State.Error -> {
                        imageError.value = true
                        onImageError(false)
                    }
                    is AsyncImagePainter.State.Loading -> {
                        imageError.value = false
                        onImageError(true)
                    }
                    is AsyncImagePainter.State.Success -> {
                        imageError.value = false
                        onImageError(false)
                    }
                }
            }
            // Lists the entries of the current subscription state.
            else -> {
                val scope = p as LazyListScope
                // In this mode imageError must hold a SubscriptionManageState or the cast throws,
                // and its tickets become the list items.
                val list = (imageError.value as SubscriptionManageState).tickets
                // Each row renders SubscriptionItem with onImageError passed through as its
                // callback.
                scope.items(list, key = LambdaSwitch(16)) { item ->
                    SubscriptionItem(item, onImageError)
                }
            }
        }
    }
}
