/*
 * Compresses an image into a full copy and a thumbnail, uploads both at once, and maps the pair of
 * results to Success or Failure. runCatching turns each upload's error into null, so one failing
 * upload does not cancel the other, and the caller still hears progress 1 before the result.
 */
package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.platform.media.Image as ImageInfo
import storage.UploadRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Uploads the picture and its thumbnail. The upload reports no byte progress, so updateProgress
 * hears 1 once both files are done.
 */
internal suspend fun ArtiChatRoomViewModel.uploadImage(
    path: String,
    updateProgress: (progress: Float) -> Unit,
): ChatRoomContract.VideoEncoderState = coroutineScope {
    val images = imageCompressor.compress(
        filePath = path,
        targetWidth = 800.0,
        targetHeight = 800.0
    )
    val originalImage: ImageInfo? = images.first
    val thumbnail: ImageInfo? = images.second
    // If the compressor leaves either half missing, the call throws before any upload or progress
    // call.
    if (originalImage == null || thumbnail == null) {
        throw Exception("Image is null")
    }
    val originalFileStateD = async {
        runCatching {
            val uploadRequest = UploadRequest(
                path = originalImage.path,
                width = originalImage.width,
                height = originalImage.height,
            )
            uploadMediaUseCase(uploadRequest)
        }.getOrNull()
    }
    val thumbnailFileStateD = async {
        runCatching {
            val uploadRequest = UploadRequest(
                path = thumbnail.path,
                width = thumbnail.width,
                height = thumbnail.height,
            )
            uploadMediaUseCase(uploadRequest)
        }.getOrNull()
    }
    // The awaits run in order, but both uploads already run concurrently because async starts them
    // at once.
    val originalFileState = originalFileStateD.await()
    val thumbnailFileState = thumbnailFileStateD.await()
    updateProgress(1f)
    // Both uploads must succeed, and Failure carries the source path, not the compressed one.
    if (originalFileState != null && thumbnailFileState != null) {
        return@coroutineScope Success(originalFileState, thumbnailFileState)
    } else {
        return@coroutineScope Failure(path)
    }
}
