package upload

import storage.StorageRepository
import storage.UploadRequest
import storage.UploadTarget

/**
 * Uploads a picture or video file. kind 1 sends it to the app's own store (chat media, profile
 * pictures), kind 0 to the store channel posts use.
 */
class UploadMediaUseCase(
    private val storageRepository: StorageRepository,
    private val kind: Int,
) {
    /** The URL the uploaded file is served from. */
    suspend operator fun invoke(request: UploadRequest): String =
        storageRepository.upload(if (kind == 1) UploadTarget.FROMM else UploadTarget.CHANNEL, request)
}
