package com.mimeza.fromm.core.platform.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class CropResultHandler(
    private val picker: MediaPicker,
    private val result: CropImageView.CropResult,
    private val width: Int,
    private val height: Int,
    private val activity: Context,
) {
    suspend operator fun invoke() {
        val filePath =
            withContext(Dispatchers.IO) {
                // With no cropped URI the path becomes empty, and the item below falls back to
                // Uri.EMPTY.
                val uri = result.uriContent ?: return@withContext ""

                uri.path.takeIf { it?.startsWith("file://") == true }
                    ?: run {
                        // Content URIs take the extension from the resolver's MIME type, so
                        // image/png gives png; other schemes take it from the path's file name,
                        // and an unknown type leaves it empty.
                        val fileExtension =
                            when (uri.scheme) {
                                ContentResolver.SCHEME_CONTENT ->
                                    MimeTypeMap.getSingleton()
                                        .getExtensionFromMimeType(
                                            activity.contentResolver.getType(uri),
                                        )

                                else ->
                                    uri.path?.let { path ->
                                        MimeTypeMap.getFileExtensionFromUrl(
                                            Uri.fromFile(File(path)).toString(),
                                        )
                                    }
                            } ?: ""
                        // 타임스탬프는 파일 이름에 쓰이지 않음
                        SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.getDefault(),
                        ).format(
                            Date(),
                        )
                        // The name is fixed, so each crop with the same extension overwrites one
                        // cache file, such as temp_file_.png; an empty extension gives a name
                        // ending in a dot.
                        val fileName = "temp_file_.$fileExtension"
                        val f = File(activity.cacheDir, fileName)
                        f.createNewFile()
                        var outputStream: FileOutputStream? = null
                        var inputStream: InputStream? = null
                        try {
                            outputStream = FileOutputStream(f)
                            inputStream = activity.contentResolver.openInputStream(uri)
                            if (inputStream != null) {
                                val buf = ByteArray(1024 * 8)
                                var len: Int
                                // read returns -1 at the end of the stream, which ends the loop; a
                                // null stream leaves the file empty, but its path is still
                                // returned.
                                while (inputStream.read(buf).also { len = it } > 0) {
                                    outputStream.write(buf, 0, len)
                                }
                            }
                            outputStream.flush()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed copy reports an empty path instead of throwing.
                            return@withContext ""
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                        }
                        f.path
                    }
            }
        picker.onCancel(ImageItem(result.uriContent ?: Uri.EMPTY, filePath, width, height), picker.options.tag)
    }
}
