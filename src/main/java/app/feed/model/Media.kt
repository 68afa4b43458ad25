package app.feed.model

/**
 * A feed post's media item: an Image or a Video.
 */
sealed class Media {
    abstract val id: Long
    abstract val url: String
    abstract val thumbnailUrl: String?
}
