/*
 * Routes a freshly picked media URI either to the image cropper or, for videos, straight back to
 * the picker as a VideoItem. The local path is resolved off the main thread first, and the MIME
 * type is guessed from that path's file name alone. Images go to picker.cropLauncher with options
 * built from picker.options. Videos longer than 300 seconds are reported as
 * Fail.ExceedVideoRunningTime; otherwise their duration and thumbnail are gathered on IO and
 * passed to picker.onCancel.
 */
package com.mimeza.fromm.core.platform.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.mimeza.fromm.core.platform.R
import com.mimeza.fromm.core.platform.media.MediaPicker.Fail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLConnection

internal class PickedMediaHandler(
    private val picker: MediaPicker,
    private val uri: Uri,
    private val activity: Context,
) {
    suspend operator fun invoke() {
        val filePath =
            withContext(Dispatchers.IO) {
                picker.getFilePathAndType(uri, activity)
            }
        // An empty path means resolution failed, so nothing is reported at all.
        if (filePath.isEmpty()) return
        val mimeType = URLConnection.guessContentTypeFromName(filePath)
        // A null guess, as from an unknown extension, falls through to the video branch.
        if (mimeType?.startsWith("image") == true) {
            // Without a launcher, an image is silently dropped.
            picker.cropLauncher?.let { launcher ->
                val greyColor = activity.getColor(R.color.grey)
                val option =
                    CropImageOptions()
                        .apply {
                            // 비율 설정
                            picker.options.aspectRatio?.let {
                                // The ratio parts are truncated to whole numbers, so 1.5 becomes
                                // 1.
                                aspectRatioX = it.first.toInt()
                                aspectRatioY = it.second.toInt()
                                fixAspectRatio = picker.options.fixAspectRatio
                            }
                            // 원형 모양 설정
                            cropShape =
                                if (picker.options.isOval) CropImageView.CropShape.OVAL else CropImageView.CropShape.RECTANGLE
                            outputRequestWidth = 2048
                            outputRequestHeight = 2048
                            // 압축 알고리즘 변경 (무손실 기능을 가진 PNG로 변경)
                            outputCompressFormat = Bitmap.CompressFormat.PNG
                            progressBarColor = greyColor
                            toolbarColor = Color.BLACK
                            // -1 is the ARGB int for opaque white.
                            toolbarBackButtonColor = -1
                            toolbarTitleColor = -1
                            toolbarTintColor = -1
                            activityMenuIconColor = -1
                            activityMenuTextColor = -1
                        }
                launcher.launch(
                    CropImageContractOptions(
                        uri,
                        option,
                    ),
                )
            }
        } else {
            val duration =
                withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    val time =
                        try {
                            retriever.setDataSource(activity, uri)
                            retriever.extractMetadata(
                                MediaMetadataRetriever.METADATA_KEY_DURATION,
                            )
                        } finally {
                            // The retriever is released in finally, so it is freed even when
                            // setDataSource throws; that exception still propagates.
                            retriever.release()
                        }
                    // Missing or non-numeric metadata counts as zero seconds. The division
                    // truncates, so 301500 ms gives 301 and is rejected, while 300999 ms gives 300
                    // and passes.
                    val timeInMilliseconds = time?.toLongOrNull() ?: 0L
                    (timeInMilliseconds / 1000f).toInt()
                }
            if (duration > 300) {
                picker.onPermissionDenied(Fail.ExceedVideoRunningTime)
                return
            }
            val thumb =
                withContext(Dispatchers.IO) {
                    // From Q onward the resolver builds the thumbnail and any failure becomes
                    // null; older versions read the resolved file path directly, which may also
                    // give null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            activity.contentResolver.loadThumbnail(
                                uri,
                                Size(2048, 2048),
                                null,
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        ThumbnailUtils.createVideoThumbnail(
                            filePath,
                            MediaStore.Images.Thumbnails.MINI_KIND,
                        )
                    }
                }
            picker.onCancel(VideoItem(uri, filePath, thumb, duration), picker.options.tag)
        }
    }
}
