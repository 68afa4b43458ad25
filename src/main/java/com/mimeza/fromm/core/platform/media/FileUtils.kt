/*
 * Fetches the URI over HTTP on the IO dispatcher and writes the body to a file in directory. The
 * file is named from the last path segment, with an optional prefix.
 */
package com.mimeza.fromm.core.platform.media

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * URL のファイルを fetch して directory に保管する。失敗時は null。
 */
suspend fun Uri.downloadUrlAsFile(
    directory: File,
    prefix: String?,
    cookie: String?,
): File? = withContext(Dispatchers.IO) {
    // Any exception, such as a bad URL or an I/O error while reading the body, becomes a null
    // result. A URI without a path segment also returns null.
    runCatching {
        lastPathSegment?.let { pathSegment ->
            if (directory.exists().not()) {
                directory.mkdirs()
            }
            // Prefix "img" and segment "a.png" give "img_a.png"; a null or empty prefix gives
            // "a.png".
            val fileName = prefix?.takeIf { it.isNotEmpty() }?.let { "${it}_$pathSegment" } ?: pathSegment
            val file = File(directory, fileName)
            // A name that resolves outside directory returns null, and nothing is fetched.
            if (file.canonicalFile.parentFile != directory.canonicalFile) {
                return@let null
            }
            if (file.exists()) {
                file.delete()
            }
            val url = URL(this@downloadUrlAsFile.toString())
            (url.openConnection() as HttpURLConnection).apply {
                addRequestProperty("Cookie", cookie)
            }.run {
                connect()
                inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
            }
            file
        }
    }.getOrNull()
}
