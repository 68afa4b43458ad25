/*
 * Draws message menu entries top to bottom, each in a Column with its divider, and gives each
 * entry a click that runs the entry's own callback and then the shared onClick. ProgressHeaderItem
 * passes the list size to ProgressHeader as its step count and the callback as its close action.
 */
package com.mimeza.fromm.feature.chat.component.message

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.feature.inappweb.component.ProgressHeader
import theme.LocalAppColors

@Composable
fun MessageMenuContent(
    items: List<MessageClickHandler>,
    onClick: () -> Unit
) {
    items.forEachIndexed { index, item ->
        Column {
            // Keyed on item and onClick, so an equal data-class item with the same callbacks
            // reuses the cached lambda instead of building a new one.
            val clickHandler = remember(
                item,
                onClick
            ) {
                {
                    item.onClick()
                    onClick()
                }
            }
            messageMenuItem(item, clickHandler)
            // Divider between entries, none after the last one
            if (index < items.lastIndex) HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
        }
    }
}

@Composable
fun LazyItemScope.ProgressHeaderItem(
    items: List<*>,
    onClick: () -> Unit
) {
    ProgressHeader(
        totalSteps = items.size,
        onClickClose = onClick
    )
}
