/*
 * Handles the result of a media pick started through a MediaPickerLauncher, and kind chooses how
 * the result is read. Image results become file paths on the IO dispatcher inside the launcher's
 * coroutine scope. Before the work starts, onPicked is called. When it ends, onError is called,
 * and then onGranted receives an ImageSelection. A video result is first checked for length, then
 * given a thumbnail and a file path, and is sent to onGranted as a VideoSelection. A video that is
 * too long goes to onCancel instead.
 */
package com.mimeza.fromm.feature.inappweb.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.activity.result.ActivityResultCallback
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaPickerCallback(
    val picker: MediaPickerLauncher,
    val kind: Int,
) : ActivityResultCallback<Any?> {

    // kind: 0 = 다중 이미지, 1 = 단일 이미지, 그 외 = 동영상
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val uris = result as List<Uri>
                // An empty list starts no coroutine, so no callback is invoked.
                if (uris.isNotEmpty()) {
                    picker.coroutineScope.launch {
                        picker.onPicked.invoke()
                        // 각 URI의 파일 경로를 병렬로 구한다.
                        val paths = uris.map { uri ->
                            async(Dispatchers.IO) {
                                ImageCompressor.resolveImagePath(picker.mediaHandler, uri)
                            }
                        }.awaitAll()
                        picker.onError.invoke()
                        picker.onGranted.invoke(ImageSelection(paths))
                    }
                }
            }

            1 -> {
                val uri = result as Uri?
                if (uri != null) {
                    picker.coroutineScope.launch {
                        picker.onPicked.invoke()
                        val path = withContext(Dispatchers.IO) {
                            ImageCompressor.resolveImagePath(picker.mediaHandler, uri)
                        }
                        picker.onError.invoke()
                        picker.onGranted.invoke(ImageSelection(listOf(path)))
                    }
                }
            }

            else -> {
                // A null result or a cleared activity reference ends the handling without any
                // callback.
                val uri = result as Uri? ?: return
                val activity = picker.activityRef.get() ?: return
                val retriever = MediaMetadataRetriever()
                // Missing or non-numeric duration metadata counts as 0 ms, so that video always
                // passes the length check.
                val durationMs = try {
                    retriever.setDataSource(activity, uri)
                    retriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull()
                        ?: 0L
                } catch (e: Exception) {
                    // A video that cannot be opened returns here without invoking any callback.
                    return
                } finally {
                    // This runs on both paths, including the early return from the catch block, so
                    // the retriever is always released.
                    retriever.release()
                }
                // The result is truncated to whole seconds. For example, 301999 ms gives 301 and
                // is accepted, while 302000 ms gives 302 and is rejected.
                val durationSeconds = (durationMs / 1000.0f).toLong()
                if (durationSeconds > 301L) {
                    picker.onCancel.invoke(
                        ChannelMediaPicker.Fail.ExceedVideoRunningTime,
                    )
                    return
                }
                // Any failure while making the thumbnail leaves it null instead of stopping the
                // pick.
                val thumbnail: Bitmap? = runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Android Q the content resolver creates the thumbnail directly from
                        // the URI, at a requested size of 800 by 800.
                        activity.contentResolver.loadThumbnail(uri, Size(800, 800), null)
                    } else {
                        // Before Q, ThumbnailUtils needs a file path, so a cache copy is used when
                        // the URI has no path.
                        val path = MediaFileUtils.getPathFromUri(activity, uri)
                        val target = path ?: MediaFileUtils.copyUriToCache(activity, uri)
                        ThumbnailUtils.createVideoThumbnail(
                            target,
                            MediaStore.Images.Thumbnails.MINI_KIND,
                        )
                    }
                }.getOrNull()
                // The composer uploads the video from a file: its own path, else a copy in the cache.
                val file = MediaFileUtils.getPathFromUri(activity, uri) ?: MediaFileUtils.copyUriToCache(activity, uri)
                // The URI sent onward is a file URI built from the resolved path, not the picked
                // content URI.
                picker.onGranted.invoke(VideoSelection(Uri.fromFile(java.io.File(file)), durationSeconds, thumbnail))
            }
        }
    }
}
