/*
 * A PickerEffect that holds a download URL and media type, printed as Download.
 */
package com.mimeza.fromm.feature.inappweb.browser

internal data class DownloadAction(val url: String, val mediaType: String) : PickerEffect {
    override fun toString(): String = "Download(url=$url, mediaType=$mediaType)"
}
