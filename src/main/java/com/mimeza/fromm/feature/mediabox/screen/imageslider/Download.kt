/*
 * Image slider navigation effect carrying a media URL and its kind to download.
 */
package com.mimeza.fromm.feature.mediabox.screen.imageslider

import com.mimeza.fromm.core.platform.media.MediaKind

data class Download(
    val url: String,
    val kind: MediaKind
) : ImageSliderNavEffect
