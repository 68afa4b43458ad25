package com.mimeza.fromm.core.platform.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares a picked image for upload: the image and a thumbnail of it, each saved as a JPEG in the
 * cache directory.
 */
class ImageCompressor(val context: Context) {
    /**
     * The image at its own size and a thumbnail scaled down (never up) to fit targetWidth x
     * targetHeight with its aspect ratio kept. Both are null when the file is no image, and either
     * is null when it cannot be written.
     */
    suspend fun compress(filePath: String, targetWidth: Double, targetHeight: Double): Pair<Image?, Image?> =
        withContext(Dispatchers.IO) {
            // A cropped picture comes as the cropper's URI (CropResultCallback), a picked one as a file path.
            val bitmap = (if ("://" in filePath) context.contentResolver.openInputStream(Uri.parse(filePath))?.use(BitmapFactory::decodeStream)
                else BitmapFactory.decodeFile(filePath)) ?: return@withContext Pair(null, null)
            val scale = min(1.0, min(targetWidth / bitmap.width, targetHeight / bitmap.height))
            val thumbnail = Bitmap.createScaledBitmap(
                bitmap, max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()), true,
            )
            Pair(save(bitmap, "original"), save(thumbnail, "thumbnail"))
        }

    private fun save(bitmap: Bitmap, kind: String): Image? = runCatching {
        val file = File(context.cacheDir, "${kind}_${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        Image(file.absolutePath, bitmap.width, bitmap.height)
    }.getOrNull()

    companion object {
        private const val JPEG_QUALITY = 90

        /** The file path of a picked image as MediaStore gives it; "" when the provider gives none. */
        @JvmStatic
        fun resolveImagePath(compressor: ImageCompressor, uri: Uri): String =
            MediaFileUtils.getPathFromUri(compressor.context, uri) ?: ""
    }
}
