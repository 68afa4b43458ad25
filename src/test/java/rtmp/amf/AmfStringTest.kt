/*
 * Round-trips AMF values through in-memory byte streams. A string is written as a type marker, a
 * two-byte big-endian length and its UTF-8 bytes. An object written and read back must match its
 * own size() and keep its properties.
 */
package rtmp.amf

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class AmfStringTest {
    @Test
    fun writesBigEndianByteLengthThenUtf8AndReadsItBack() {
        val out = ByteArrayOutputStream()
        // writeType writes the marker byte; write writes the length and then the bytes.
        AmfString("héllo").apply { writeType(out); write(out) }
        val utf8 = "héllo".toByteArray(Charsets.UTF_8)
        // "é" takes two UTF-8 bytes, so the 5-character "héllo" is 6 bytes: the length is 0x00
        // 0x06, and toByte holds any length under 128.
        assertArrayEquals(byteArrayOf(0x02, 0x00, utf8.size.toByte()) + utf8, out.toByteArray())

        val read = AmfString()
        // Reading from offset 1 skips the marker, since read expects to start at the length.
        read.read(ByteArrayInputStream(out.toByteArray(), 1, out.size() - 1))
        assertEquals("héllo", read.value)
        // size() counts the 6 bytes plus the 2-byte length but not the marker, which makes 8.
        assertEquals(utf8.size + 2, read.size())
    }

    @Test
    fun anObjectOfStringsNumbersAndAnArrayReadsBackWithItsSize() {
        val obj = AmfObject().apply { putString("app", "live"); putNumber("fps", 30.0); addArray(AmfArray(mutableListOf(AmfString("avc1")))) }
        val out = ByteArrayOutputStream()
        obj.write(out)
        // The written byte count must equal size(), so the size computation and the writer agree.
        assertEquals(obj.size(), out.size())

        val read = AmfObject()
        read.read(ByteArrayInputStream(out.toByteArray()))
        assertEquals("live", (read.findProperty("app") as AmfString).value)
        assertEquals(30.0, (read.findProperty("fps") as AmfNumber).value, 0.0)
        // addArray stores the array under the name "fourCcList", the key the lookup uses.
        assertEquals("avc1", ((read.findProperty("fourCcList") as AmfArray).items[0] as AmfString).value)
        assertEquals(obj.size(), read.size())
    }
}
