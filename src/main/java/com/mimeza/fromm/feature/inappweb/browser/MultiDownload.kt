package com.mimeza.fromm.feature.inappweb.browser

/** Download of several media URLs of one media type. */
data class MultiDownload(val urls: List<String>, val mediaType: String) : PickerEffect
