package com.mimeza.fromm.domain.chat.usecases

import chat.ChatMediaRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** A photo or video to send: its file, type and size, and for a video the frame shown before it plays. */
data class UploadChatMediaParam(
    val path: String,
    val mimeType: String,
    val width: Int,
    val height: Int,
    val thumbnailPath: String? = null,
)

/** Where the uploaded media (and its thumbnail, for a video) can be fetched. */
data class UploadedChatMedia(val url: String, val thumbnailUrl: String?)

class UploadChatMediaUseCase(private val chatMediaRepository: ChatMediaRepository) {
    /** The media and its thumbnail upload at once; a failure of either fails the call. */
    suspend operator fun invoke(param: UploadChatMediaParam): UploadedChatMedia = coroutineScope {
        val media = async { chatMediaRepository.upload(File(param.path), param.width, param.height, param.mimeType) }
        val thumbnail = param.thumbnailPath?.let {
            async { chatMediaRepository.upload(File(it), param.width, param.height, "image/jpeg") }
        }
        UploadedChatMedia(media.await(), thumbnail?.await())
    }
}
