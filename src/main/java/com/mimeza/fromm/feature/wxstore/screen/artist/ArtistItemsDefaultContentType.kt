package com.mimeza.fromm.feature.wxstore.screen.artist

// Default content type for grid items: no content type.
object ArtistItemsDefaultContentType : (Any?) -> Any? {
    /**
     * Every item gets null, so all grid cells share a single content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
