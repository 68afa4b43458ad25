/*
 * Image and thumbnail download failures; the base fixes UNKNOWN_ERROR as message, so cases pass
 * none.
 */
package com.mimeza.fromm.core.model.exceptions

import app.messages.ErrorMessages

sealed class DownloadEmoticonException : AppException(ErrorMessages.UNKNOWN_ERROR) {
    data object ImageDownloadFailed : DownloadEmoticonException()
    data object ThumbnailDownloadFailed : DownloadEmoticonException()
}
