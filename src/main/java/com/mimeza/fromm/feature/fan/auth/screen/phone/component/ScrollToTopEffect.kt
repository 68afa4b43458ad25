/*
 * Jumps the list to its first item at once, without animation.
 */
package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTopEffect(scrollState: LazyListState) {
	scrollState.scrollToItem(index = 0)
}
