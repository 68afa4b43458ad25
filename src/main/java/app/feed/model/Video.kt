/*
 * Video media: has the same fields as Image plus a runningTime Long.
 */
package app.feed.model

data class Video(
    override val id: Long,
    override val url: String,
    override val thumbnailUrl: String?,
    val mediaType: String?,
    val runningTime: Long
) : Media()
