package com.mimeza.fromm.feature.inappweb.component

import app.feed.model.Media

class MediaSectionItemType(private val items: List<Media>): (Int) -> Any? {
    /**
     * An index out of range still throws here.
     */
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type
        items[index]
        return null
    }
}
