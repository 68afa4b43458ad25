/*
 * Uploads a chat photo or video as a three-part multipart request through the API service. The
 * response becomes either the stored resource's url or a thrown app exception.
 */
package chat

import com.mimeza.fromm.core.model.exceptions.AppExceptionFactory
import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.UploadResourceError
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.toResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Sends chat media to PUT /v1/app/resource as the parts width, height and file. */
class ChatMediaRepositoryImpl(private val appApiService: AppApiService) : ChatMediaRepository {
    override suspend fun upload(file: File, width: Int, height: Int, mimeType: String): String {
        // Width and height go as plain text form fields. The file part carries the file's name and
        // a body read from disk with the caller's mime type; toMediaType throws if that string
        // cannot be parsed.
        val response = appApiService.upload(
            MultipartBody.Part.createFormData("width", width.toString()),
            MultipartBody.Part.createFormData("height", height.toString()),
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType.toMediaType())),
        )
        // On success the url is read from the data's resource, and data is asserted non-null. A
        // failure can only be the unexpected error kind, and its message becomes the thrown
        // exception.
        return when (val result = response.toResult(UploadResourceError::convert)) {
            is ApiResult.Success -> result.data!!.resource.url
            is ApiResult.Failure -> when (val error = result.error) {
                is UploadResourceError.UnExceptedError -> throw AppExceptionFactory.fromMessage(error.message)
            }
        }
    }
}
