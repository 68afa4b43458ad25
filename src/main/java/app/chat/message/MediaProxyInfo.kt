/*
 * Result of a media proxy lookup: a status plus a nullable url, media type, thumbnail and message.
 */
package app.chat.message

data class MediaProxyInfo(
    val status: Status,
    val url: String?,
    val mediaType: MediaType?,
    val thumbnailUrl: String?,
    val message: String?,
) {
    enum class Status {
        OK, PROCESSING, ERROR
    }

    enum class MediaType {
        IMAGE, VIDEO, SOUND
    }
}
