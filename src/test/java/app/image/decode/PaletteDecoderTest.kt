package app.image.decode

import android.graphics.Rect
import androidx.media3.common.util.ParsableBitArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PaletteDecoderTest {
    @Test
    fun nibbleRunsFillPaletteColorsAndAZeroRunFillsToTheLineEnd() {
        val decoder = PaletteDecoder()
        intArrayOf(0x10, 0x11, 0x12, 0x13).copyInto(decoder.palette)
        val pixels = IntArray(8)
        // 0x9: color 1 for 2 pixels; 0x6: color 2 for 1 pixel; 0x0 0x0 0x0 0x3: color 3 to the end.
        decoder.decodeRows(ParsableBitArray(byteArrayOf(0x96.toByte(), 0x00, 0x03)), true, Rect(0, 0, 4, 2), pixels)
        assertArrayEquals(intArrayOf(0x11, 0x11, 0x12, 0x13, 0, 0, 0, 0), pixels)
    }

    @Test
    fun dataEndingBeforeTheLastRowStopsTheDecoding() {
        val decoder = PaletteDecoder()
        intArrayOf(0x10, 0x11, 0x12, 0x13).copyInto(decoder.palette)
        val pixels = IntArray(16)
        // Rows 0 and 2 of a 4x4 image, but the data fills row 0 only; a hang leaves the thread alive.
        val decoding = thread(isDaemon = true) {
            decoder.decodeRows(ParsableBitArray(byteArrayOf(0x96.toByte(), 0x00, 0x03)), true, Rect(0, 0, 4, 4), pixels)
        }
        decoding.join(10_000)
        assertFalse(decoding.isAlive)
        assertArrayEquals(intArrayOf(0x11, 0x11, 0x12, 0x13) + IntArray(12), pixels)
    }
}
