/*
 * Browser marker carrying the file paths of picked images.
 */
package com.mimeza.fromm.feature.inappweb.browser

data class Image(val filePaths: List<String>) : BrowserMarker
