package com.mimeza.fromm.core.platform.media

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaFileUtils {

  /**
   * Copies the content from a [contentUri] to a file in the app's cache directory.
   * Returns the absolute path of the new file, or an empty string if an error occurs.
   */
  fun copyUriToCache(activity: Activity, contentUri: Uri): String {
    return try {
      val contentResolver = activity.contentResolver
      // A missing DISPLAY_NAME column or an empty cursor throws, and the catch below turns that
      // into "".
      val fileName = contentResolver.query(contentUri, null, null, null)?.use { cursor ->
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        cursor.getString(nameIndex)
      } ?: ""
      // A null stream means the provider could not open the URI.
      val inputStream = contentResolver.openInputStream(contentUri) ?: return ""
      // Only the last path segment of the provider's display name is used
      val file = File(activity.cacheDir, File(fileName).name)
      inputStream.use { input ->
        file.outputStream().use { input.copyTo(it) }
        input.close()
      }
      file.absolutePath
    }
    catch (_: Exception) {
      ""
    }
  }

  /**
   * Downloads a file from a URI on a background thread and saves it to the specified file.
   */
  suspend fun downloadUrlAsFile(sourceUri: Uri, file: File, scheme: String, accessToken: String) {
    // Blocking network and file I/O run off the caller's thread, and errors propagate to the
    // caller.
    withContext(Dispatchers.IO) {
      val connection = URL(sourceUri.toString()).openConnection() as HttpURLConnection
      // The header value is the scheme and token joined by one space, e.g. "Bearer abc".
      connection.addRequestProperty("Authorization", "$scheme $accessToken")
      connection.inputStream.use { input ->
        file.outputStream().use { input.copyTo(it) }
      }
    }
  }

  fun loadBitmap(context: Context?, fileName: String?): Bitmap? {
    try {
      // A null fileName returns null before any file is touched.
      val imgFile = File(context?.filesDir, fileName ?: return null)
      return if (imgFile.exists()) {
        val b = BitmapFactory.decodeFile(imgFile.absolutePath)
        b
      }
      else null
    }
    catch (e: Exception) {
      e.printStackTrace()
      return null
    }
  }

  /**
   * Converts a content URI to a file system path.
   *
   * @param context The application context.
   * @param contentUri The content URI to convert.
   * @return The file system path or null if not found.
   */
  fun getPathFromUri(context: Context, contentUri: Uri): String? {
    // Only providers that expose the MediaStore DATA column yield a path; otherwise the result is
    // null.
    val cursor = context.contentResolver.query(contentUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
    cursor?.use {
      if (it.moveToFirst()) {
        val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
        return if (columnIndex != -1) {
          it.getString(columnIndex)
        }
        else {
          null
        }
      }
      else {
        Log.e("UriToFileConverter", "Cursor is empty for $contentUri")
      }
    }
    return null
  }

  /**
   * Downloads an image from a URL and saves it as a PNG in the app's private files directory.
   *
   * @param context      The application context.
   * @param url          The URL of the image to be downloaded.
   * @param fileName     The name of the file in the app's private files directory.
   * @param cookieString The cookie string for authentication.
   * @throws Exception If the download fails or if the downloaded image is empty (null).
   */
  @Throws(Exception::class)
  fun downloadImage(context: Context, url:String, fileName:String, cookieString:String) {
    var bmp: Bitmap? = null
    var conn: HttpURLConnection? = null
    try {
      val url = URL(url)
      conn = url.openConnection() as HttpURLConnection
      conn.addRequestProperty("Cookie", cookieString)
      conn.connect()
      val `is` = conn.inputStream
      val bufferedInputStream = BufferedInputStream(`is`)
      bmp = bufferedInputStream.use { BitmapFactory.decodeStream(it) }
    }
    catch (e: Exception) {
      // Network and decode errors are swallowed here and surface only as the null-bitmap exception
      // below.
      e.printStackTrace()
    }
    finally {
      conn?.disconnect()
    }
    if (bmp == null) throw Exception("bitmap is null")
    context.openFileOutput(fileName, Context.MODE_PRIVATE).let { out ->
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
      out.close()
    }
  }
}
