/*
 * Browser event carrying several download URLs that share one media type.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class OnMultiDownloadStart(val urls: List<String>, val mediaType: String) : BrowserEvent()
