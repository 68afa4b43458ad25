package com.mimeza.fromm.feature.chat.screen.arti.chatroom

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.chat.message.Video
import com.mimeza.fromm.core.model.chat.SendingChatMessage
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import storage.UploadRequest

/**
 * Uploads the picked video and a thumbnail of its first frame side by side, then sends it as a
 * video message with its length in whole seconds. The upload reports no byte progress, so the
 * progress stays at 0 until both files are up.
 */
internal suspend fun ArtiChatRoomViewModel.uploadVideo(path: String) = coroutineScope {
    setVideoUploadProgress(0)
    val retriever = MediaMetadataRetriever()
    val (frame, seconds) = withContext(Dispatchers.IO) {
        try {
            retriever.setDataSource(path)
            retriever.getFrameAtTime(0) to (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } finally {
            retriever.release()
        }
    }
    // Without a frame there is no thumbnail, which the message needs.
    if (frame == null) throw Exception("Thumbnail is null")
    val thumbnail = File(imageCompressor.context.cacheDir, "thumbnail_${System.nanoTime()}.jpg")
    try {
        thumbnail.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val video = async { uploadMediaUseCase(UploadRequest(path, frame.width, frame.height)) }
        val thumbnailUrl = async { uploadMediaUseCase(UploadRequest(thumbnail.path, frame.width, frame.height)) }
        sendChatMessage(Video(UUID.randomUUID().toString(), SendingChatMessage.Status.PENDING, video.await(), thumbnailUrl.await(), seconds))
    } finally {
        thumbnail.delete()
    }
    onUploadsFinished(1)
}
