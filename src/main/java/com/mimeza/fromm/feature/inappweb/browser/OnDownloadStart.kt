/*
 * Browser event carrying the URL and media type of a download.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OnDownloadStart(val url: String, val mediaType: String) : BrowserEvent()
