package app.chat.message

import com.mimeza.fromm.core.model.chat.MediaProxyInfo.MediaType
import com.mimeza.fromm.core.model.chat.MediaProxyInfo.Status

/**
 * Only status is required; url, mediaType, thumbnailUrl and message may be null.
 */
data class MediaProxyInfo(
    val status: Status,
    val url: String?,
    val mediaType: MediaType?,
    val thumbnailUrl: String?,
    val message: String?,
)
