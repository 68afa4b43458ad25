/*
 * Defines the exception carrying the message "video compress fail" under VideoCompressor.
 */
package com.mimeza.fromm.core.platform.media

object VideoCompressor {
    class VideoCompressSizeExceed : Exception("video compress fail")
}
