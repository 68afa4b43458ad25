/*
 * Image media: keeps Media's id, url and optional thumbnail, and adds a mediaType.
 */
package app.feed.model

data class Image(
    override val id: Long,
    override val url: String,
    override val thumbnailUrl: String?,
    val mediaType: String?
) : Media()
