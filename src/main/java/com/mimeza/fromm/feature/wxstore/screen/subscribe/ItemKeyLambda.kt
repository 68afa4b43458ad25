package com.mimeza.fromm.feature.wxstore.screen.subscribe

import app.model2.TicketListItem

// Maps a list index to the key of the item at that index.
internal fun ItemKeyLambda(
    key: (TicketListItem) -> Any,
    items: List<TicketListItem>,
): (Int) -> Any = { index -> key(items[index]) }
