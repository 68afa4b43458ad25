/*
 * Lazy list item content that shows the shared loading indicator.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.LoadingItem

val LoadingItemContent: @Composable LazyItemScope.() -> Unit = {
    LoadingItem()
}
