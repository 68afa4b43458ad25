/*
 * Starts two concurrent uploads in one coroutine scope, one for the video parts and one for the
 * thumbnail parts. The target picks the channel or program endpoint for each. Each response
 * becomes an ApiResult through toResult, with UploadResourceError.convert mapping error codes.
 * Both results are awaited, and the URLs are read only when neither is a Failure.
 */
package com.mimeza.fromm.data.repositories.media

import com.mimeza.fromm.data.datasource.network.ApiResult
import com.mimeza.fromm.data.datasource.network.body.UploadResourceBody
import com.mimeza.fromm.data.datasource.network.body.UploadResourceError
import com.mimeza.fromm.data.datasource.network.toResult
import com.mimeza.fromm.domain.media.repositories.UploadRepository.UploadTarget
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import tb.u_2
import media.UploadedVideo

// Uploads the video and its thumbnail in parallel and returns both resource URLs.
suspend fun uploadVideoResourceBlock(
    target: UploadTarget,
    repository: UploadRepositoryImpl,
    videoWidthPart: u_2,
    videoHeightPart: u_2,
    videoParts: u_2,
    thumbnailWidthPart: u_2,
    thumbnailHeightPart: u_2,
    thumbnailParts: u_2
): UploadedVideo = coroutineScope {
    // Both async blocks start before either await, so the two requests run at the same time;
    // coroutineScope cancels the sibling if one throws.
    val video = async {
        val response = when (target) {
            UploadTarget.CHANNEL -> {
                repository.apiService.uploadChannel(
                    videoWidthPart,
                    videoHeightPart,
                    videoParts
                )
            }

            UploadTarget.PROGRAM -> {
                repository.apiService.upload(
                    videoWidthPart,
                    videoHeightPart,
                    videoParts
                )
            }
        }
        response.toResult { code, body ->
            UploadResourceError.convert(code, body)
        }
    }
    val thumbnail = async {
        val response = when (target) {
            UploadTarget.CHANNEL -> {
                repository.apiService.uploadChannel(
                    thumbnailWidthPart,
                    thumbnailHeightPart,
                    thumbnailParts
                )
            }

            UploadTarget.PROGRAM -> {
                repository.apiService.upload(
                    thumbnailWidthPart,
                    thumbnailHeightPart,
                    thumbnailParts
                )
            }
        }
        response.toResult { code, body ->
            UploadResourceError.convert(code, body)
        }
    }
    // Awaiting the video first does not serialize the uploads, because both are already running.
    val videoResult = video.await()
    val thumbnailResult = thumbnail.await()
    // A failure in either upload drops the other result and raises a generic exception without the
    // converted error detail.
    if (videoResult is ApiResult.Failure || thumbnailResult is ApiResult.Failure) {
        throw Exception("Unknown Error")
    }
    // The casts assume any non-Failure result is a Success, and !! throws if that success holds
    // null data.
    val videoUrl = (videoResult as ApiResult.Success<UploadResourceBody, UploadResourceError>).data!!.resource.url
    val thumbnailUrl = (thumbnailResult as ApiResult.Success<UploadResourceBody, UploadResourceError>).data!!.resource.url
    UploadedVideo(videoUrl, thumbnailUrl)
}
