package com.mimeza.fromm.feature.wxstore.screen.subscribe

import app.model2.TicketListItem

// Maps a list index to the content type of the item at that index.
internal fun ContentTypeLambda(
    items: List<TicketListItem>,
    contentType: (TicketListItem) -> Any?,
): (Int) -> Any? = { index -> contentType(items[index]) }
