package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import com.mimeza.fromm.core.platform.media.ImageInfo
import com.mimeza.fromm.domain.media.repositories.UploadRepository
import upload.UploadRequest
import upload.UploadedFile
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

context(ArtiChatRoomViewModel)
private suspend fun uploadImageBody(
    path: String,
    updateProgress: (progress: Int) -> Unit,
): Any = coroutineScope {
    val images = imageCompressor.compress(
        filePath = path,
        targetWidth = 800.0,
        targetHeight = 800.0
    )
    val originalImage: ImageInfo? = images.first
    val thumbnail: ImageInfo? = images.second
    // Both images are required; a missing one throws instead of returning Failure.
    if (originalImage == null || thumbnail == null) {
        throw Exception("Image is null")
    }
    // Each listener writes its own cell and also gets the other one. The original uses
    // progressIndex 0 and the thumbnail uses 1.
    val originalFileProgress = Ref.IntRef()
    val thumbnailFileProgress = Ref.IntRef()
    // Both uploads run at once. runCatching turns a failed upload into null, so one failure does
    // not cancel the other.
    val originalFileStateD = async {
        runCatching {
            val uploadRequest = UploadRequest(
                path = originalImage.path,
                width = originalImage.width,
                height = originalImage.height,
            )
            val onUpdate = UploadProgressListener(
                sums = originalFileProgress,
                updateProgress = updateProgress,
                otherOriginalSums = thumbnailFileProgress,
                progressIndex = 0,
            )
            uploadUseCase.uploadRepository.upload(UploadRepository.UploadTarget.FROMM, uploadRequest, onUpdate)
        }.getOrNull()
    }
    val thumbnailFileStateD = async {
        runCatching {
            val uploadRequest = UploadRequest(
                path = thumbnail.path,
                width = thumbnail.width,
                height = thumbnail.height,
            )
            val onUpdate = UploadProgressListener(
                sums = thumbnailFileProgress,
                updateProgress = updateProgress,
                otherOriginalSums = originalFileProgress,
                progressIndex = 1,
            )
            uploadUseCase.uploadRepository.upload(UploadRepository.UploadTarget.FROMM, uploadRequest, onUpdate)
        }.getOrNull()
    }
    val originalFileState = originalFileStateD.await()
    val thumbnailFileState = thumbnailFileStateD.await()
    // Success needs both uploaded paths; otherwise Failure carries the source path.
    if (originalFileState is UploadedFile && thumbnailFileState is UploadedFile) {
        return@coroutineScope Success(originalFileState.path, thumbnailFileState.path)
    } else {
        return@coroutineScope Failure(path)
    }
}
