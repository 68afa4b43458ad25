package com.mimeza.fromm.feature.wxstore.screen.artist

import app.model2.MerchArti

// Maps a grid index to the content type of the item at that index.
class ArtistItemsContentType(
    private val items: List<MerchArti>,
    private val contentType: (MerchArti) -> Any?,
) : (Int) -> Any? {

    /**
     * The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
