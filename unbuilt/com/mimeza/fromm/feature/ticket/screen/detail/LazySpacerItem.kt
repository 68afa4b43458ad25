/*
 * Reusable lazy-list item contents: a fixed 32dp vertical gap and the shared list footer, each
 * passable straight to an item call.
 */
package com.mimeza.fromm.feature.ticket.screen.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ListFooter

val LazySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(32.dp))
}

val LazyFooterItem: @Composable LazyItemScope.() -> Unit = {
    ListFooter()
}
