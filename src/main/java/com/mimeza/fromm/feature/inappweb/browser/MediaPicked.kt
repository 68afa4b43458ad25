/*
 * Browser event carrying the picked media's InAppWebUtils value.
 */
package com.mimeza.fromm.feature.inappweb.browser

import com.mimeza.fromm.feature.inappweb.util.InAppWebUtils

data class MediaPicked(val mediaType: InAppWebUtils) : BrowserEvent()
