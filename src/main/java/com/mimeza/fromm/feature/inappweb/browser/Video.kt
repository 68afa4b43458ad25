/*
 * Browser marker for a video: its Uri, optional thumbnail and running time.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.graphics.Bitmap
import android.net.Uri

data class Video(
    val uri: Uri,
    val thumbnailBitmap: Bitmap?,
    val runningTime: Long
) : BrowserMarker
