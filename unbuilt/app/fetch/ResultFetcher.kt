/*
 * Turns an in-memory input into a fetch result, with kind choosing how to read it. Bitmaps and
 * drawables give an ImageFetchResult that holds a ready image. Byte arrays and byte buffers give a
 * SourceFetchResult that holds raw data with no MIME type, to be decoded later. Every branch
 * reports DataSource.MEMORY.
 */
package app.fetch

import Jb.h_2
import Z2.i_2
import Z2.m_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import coil3.decode.DataSource
import coil3.decode.e_2
import coil3.decode.q_2
import coil3.network.g_2
import coil3.o_2
import coil3.size.Precision
import coil3.util.f_2
import java.nio.ByteBuffer

// kind selects the input: 0 bitmap, 1 byte array, 2 byte buffer, otherwise drawable.
class ResultFetcher(
    val input: Any,
    val options: m_2,
    val kind: Int,
) : AppComponent {
    override suspend fun fetch(): AppOutput {
        // The cast in each branch throws ClassCastException when input does not match kind, for
        // example kind 1 with a Bitmap.
        return when (kind) {
            0 -> {
                val bitmap = input as Bitmap
                ImageFetchResult(
                    image = o_2.c(BitmapDrawable(options.a.resources, bitmap)),
                    isSampled = false,
                    dataSource = DataSource.MEMORY,
                )
            }
            1 -> {
                val bytes = input as ByteArray
                val buffer = h_2()
                buffer.write(bytes, 0, bytes.size)
                SourceFetchResult(
                    source = q_2(buffer, options.f, null),
                    mimeType = null,
                    dataSource = DataSource.MEMORY,
                )
            }
            2 -> {
                val buffer = input as ByteBuffer
                SourceFetchResult(
                    source = q_2(g_2.p(NioBufferSource(buffer)), options.f, e_2(buffer)),
                    mimeType = null,
                    dataSource = DataSource.MEMORY,
                )
            }
            else -> {
                val drawable = input as Drawable
                // Only vector drawables and z2.q_2 are drawn into a bitmap sized from options, and
                // only those are marked sampled. Any other drawable is passed through unchanged
                // with isSampled false.
                val isRasterized = drawable is VectorDrawable || drawable is z2.q_2
                val output = if (isRasterized) {
                    // The last argument is true only when options ask for INEXACT precision.
                    val bitmap = f_2.c(
                        drawable,
                        i_2.a(options),
                        options.b,
                        options.c,
                        options.d == Precision.INEXACT,
                    )
                    BitmapDrawable(options.a.resources, bitmap)
                } else {
                    drawable
                }
                ImageFetchResult(
                    image = o_2.c(output),
                    isSampled = isRasterized,
                    dataSource = DataSource.MEMORY,
                )
            }
        }
    }
}
