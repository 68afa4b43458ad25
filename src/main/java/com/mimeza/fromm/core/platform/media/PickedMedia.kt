package com.mimeza.fromm.core.platform.media

import android.graphics.Bitmap
import android.net.Uri

/** Images picked from the gallery, in the order they were chosen. */
data class ImagesResult(val uris: List<Uri>) : MediaPlaybackState()

/** A video picked from the gallery. */
data class VideoResult(val uri: Uri) : MediaPlaybackState()

/** What the picker hands back: a cropped image or a video that passed the length limit. */
sealed interface PickedItem

/** A cropped image copied to filePath, with the size of the cropped area. */
data class ImageItem(val uri: Uri, val filePath: String, val width: Int, val height: Int) : PickedItem

/** A video with its file path, a thumbnail when one could be made, and its length in seconds. */
data class VideoItem(val uri: Uri, val filePath: String, val thumbnail: Bitmap?, val duration: Int) : PickedItem

/**
 * How a picked image is cropped: aspectRatio (width to height) and whether it is fixed, an oval
 * crop shape; imageOnly limits the picker to images. tag names the request and comes back with
 * the picked item.
 */
data class PickerOption(
    val aspectRatio: Pair<Float, Float>? = null,
    val fixAspectRatio: Boolean = false,
    val imageOnly: Boolean = false,
    val isOval: Boolean = false,
    val tag: String = "",
    /** A picked image goes through the cropper first; without, it is handed on as picked. */
    val crop: Boolean = true,
)
