/*
 * Shows the ticket at index as a SubscriptionItem whose click passes that ticket to
 * onArtiProfileClick.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model2.TicketListItem

@Composable
internal fun LazyItemScope.TicketItemContent(
    items: List<TicketListItem>,
    index: Int,
    onArtiProfileClick: (TicketListItem) -> Unit,
) {
    // index must lie within items, or this throws.
    val ticket = items[index]
    // The click lambda is rebuilt only when the callback or the ticket changes.
    val onClick = remember(
        onArtiProfileClick,
        ticket
    ) { { onArtiProfileClick(ticket) } }
    SubscriptionItem(
        ticket,
        onClick,
    )
}
