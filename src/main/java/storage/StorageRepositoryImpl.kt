/*
 * Uploads a local file through the app's API service as a multipart form of width, height and the
 * file. The upload target picks the endpoint, and the URL the server reports is returned.
 */
package storage

import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class StorageRepositoryImpl(
    private val appApiService: AppApiService,
) : StorageRepository {
    /**
     * Sends width, height and the file as multipart parts; a failed answer throws the exception
     * its error type names.
     */
    override suspend fun upload(target: UploadTarget, request: UploadRequest): String {
        val file = File(request.path)
        // This is null when the extension is unknown, and the file part is then sent with no
        // content type.
        val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        val width = MultipartBody.Part.createFormData("width", request.width.toString())
        val height = MultipartBody.Part.createFormData("height", request.height.toString())
        // The file is read only when the request body is written, so a missing file fails during
        // the call, not here.
        val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
        val response = when (target) {
            UploadTarget.FROMM -> appApiService.upload(width, height, part)
            UploadTarget.CHANNEL -> appApiService.uploadChannel(width, height, part)
        }
        // The error type is preferred over the message when choosing the exception.
        if (!response.success()) throw AppExceptionFactory.fromMessage(response.errorType ?: response.message ?: "")
        return response.data.resource.url
    }
}
