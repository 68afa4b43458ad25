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
        AmfString("héllo").apply { writeType(out); write(out) }
        val utf8 = "héllo".toByteArray(Charsets.UTF_8)
        assertArrayEquals(byteArrayOf(0x02, 0x00, utf8.size.toByte()) + utf8, out.toByteArray())

        val read = AmfString()
        read.read(ByteArrayInputStream(out.toByteArray(), 1, out.size() - 1))
        assertEquals("héllo", read.value)
        assertEquals(utf8.size + 2, read.size())
    }
}
