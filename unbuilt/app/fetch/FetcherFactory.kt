/*
 * Turns image data into a fetcher according to its fixed kind. Kinds 1, 2, 3 and 5 wrap a Bitmap,
 * ByteArray, ByteBuffer or Drawable in a ResultFetcher unconditionally. The other kinds treat data
 * as a Uri and return a UriFetcher only when its scheme, and for kind 6 its path, matches;
 * otherwise they return null.
 */
package app.fetch

import Z2.m_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import coil3.ImageLoader
import coil3.Uri
import coil3.pathSegments
import java.nio.ByteBuffer

// kind selects which data type or URI scheme this factory accepts.
class FetcherFactory(private val kind: Int) : Factory {

    /**
     * data must already be the type its kind expects, because each branch casts it directly; a
     * mismatched type throws ClassCastException instead of returning null.
     */
    override fun create(data: Any, options: m_2, imageLoader: ImageLoader): Fetcher? {
        when (kind) {
            0 -> {
                val uri = data as Uri
                return if (
                    uri.scheme == "file" &&
                    uri.pathSegments.firstOrNull() == "android_asset"
                ) {
                    UriFetcher(uri, options, 0)
                } else {
                    null
                }
            }
            1 -> {
                return ResultFetcher(data as Bitmap, options, 0)
            }
            2 -> {
                return ResultFetcher(data as ByteArray, options, 1)
            }
            3 -> {
                return ResultFetcher(data as ByteBuffer, options, 2)
            }
            4 -> {
                val uri = data as Uri
                return if (
                    uri.scheme == "content"
                ) {
                    UriFetcher(uri, options, 1)
                } else {
                    null
                }
            }
            5 -> {
                return ResultFetcher(data as Drawable, options, 3)
            }
            // Accepts plain file paths: the scheme is absent or "file" and the path is non-null.
            // It excludes exactly the android_asset file URIs that kind 0 accepts, so kinds 0 and
            // 6 never both claim one URI.
            6 -> {
                val uri = data as Uri
                return if (
                    (uri.scheme == null || uri.scheme == "file") &&
                    uri.path != null &&
                    !(uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset")
                ) {
                    UriFetcher(uri, options, 2)
                } else {
                    null
                }
            }
            7 -> {
                val uri = data as Uri
                return if (
                    uri.scheme == "jar:file"
                ) {
                    UriFetcher(uri, options, 3)
                } else {
                    null
                }
            }
            else -> {
                // Every kind outside 0 to 7 lands here, including negative values.
                val uri = data as Uri
                return if (
                    uri.scheme == "android.resource"
                ) {
                    UriFetcher(uri, options, 4)
                } else {
                    null
                }
            }
        }
    }
}
