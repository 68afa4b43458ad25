/*
 * Copies a chosen image file into the app's files directory under a random name and deletes such
 * copies later. Both calls run on the IO dispatcher and hide errors: saving returns null and
 * deleting does nothing.
 */
package com.mimeza.fromm.fan.handler

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class ChatBackgroundImageHandlerImpl(private val context: Context) : ChatBackgroundImageHandler {
    override suspend fun saveImageToInternalStorage(imageUri: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                // The string is used as a filesystem path. If no file exists at that path, the
                // result is null.
                val sourceFile = File(imageUri)
                if (!sourceFile.exists()) return@withContext null

                // 저장할 디렉토리 확보 (앱 전용 files 디렉토리의 chat_backgrounds 서브폴더)
                val directory = File(context.filesDir, "chat_backgrounds")
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                // For example, "photo.png" keeps "png" and "photo" becomes "jpg".
                val extension = sourceFile.extension.ifEmpty { "jpg" }
                // A random UUID name keeps copyTo from hitting an existing file, which it would
                // reject because it is not told to overwrite.
                val destFile = File(directory, "bg_${UUID.randomUUID()}.${extension}")

                sourceFile.copyTo(destFile)

                destFile.absolutePath
            } catch (e: Exception) {
                null
            }
        }
    }

    override suspend fun deleteBackgroundImage(imagePath: String) {
        withContext(Dispatchers.IO) {
            try {
                val file = File(imagePath)
                if (file.exists()) {
                    // The boolean result of delete is ignored.
                    file.delete()
                }
            } catch (e: Exception) {
                // 삭제 실패는 무시한다.
            }
        }
    }
}
